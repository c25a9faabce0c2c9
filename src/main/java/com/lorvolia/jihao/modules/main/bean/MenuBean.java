package com.lorvolia.jihao.modules.main.bean;

/**
 * One home menu cell from getMenu; url carries "id=" for product-list entries.
 */
public class MenuBean {
    private String id;
    private String name;
    private String pic;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
