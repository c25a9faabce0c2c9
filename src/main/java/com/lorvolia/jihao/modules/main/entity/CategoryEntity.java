/*
 * Copies a child category's id, name and img into a flat cell object through create, which is the
 * only way to set its fields.
 */
package com.lorvolia.jihao.modules.main.entity;

import com.lorvolia.jihao.modules.main.bean.MCategoryBean;

/**
 * One cell of the category grid: a child category's id, name and image.
 */
public class CategoryEntity {
    private String id;
    private String name;
    private String img;

    public static CategoryEntity create(MCategoryBean.DataBean.CatIdBean bean) {
        // bean must be non-null, or the first getter call throws NullPointerException. Null fields
        // are copied as null.
        CategoryEntity entity = new CategoryEntity();
        entity.id = bean.getId();
        entity.name = bean.getName();
        entity.img = bean.getImg();
        return entity;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
