package com.lorvolia.jihao.modules.main.bean;

/**
 * One home banner image from getBanner.
 */
public class BannerBean {
    private String id;
    private String src;

    public String getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }
}
