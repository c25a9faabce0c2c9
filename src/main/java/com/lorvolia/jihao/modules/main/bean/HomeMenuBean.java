package com.lorvolia.jihao.modules.main.bean;

/**
 * One home tab (a category) from getHomeCategories.
 */
public class HomeMenuBean {
    private String cat_id;
    private String cat_name;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }
}
