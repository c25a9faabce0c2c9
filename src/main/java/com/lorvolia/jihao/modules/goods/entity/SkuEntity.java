/*
 * Builds rows for a multi-type list. The one-argument constructor makes a title row of type 1
 * holding only name. The four-argument one makes an option row of type 2 holding label, id and
 * attr_id, and leaves name null.
 */
package com.lorvolia.jihao.modules.goods.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the spec popup: a group title (type 1) or a choosable option of group attr_id (type 2).
 */
public class SkuEntity implements MultiItemEntity {
    /**
     * Fixed at construction; an adapter keyed on item type picks the row layout from it.
     */
    private final int itemType;
    private String name;
    private String label;
    private String id;
    private String attr_id;

    public SkuEntity(String name) {
        this.itemType = 1;
        this.name = name;
    }

    public SkuEntity(String label, String price, String id, String attr_id) {
        this.itemType = 2;
        this.label = label;
        this.id = id;
        this.attr_id = attr_id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getId() {
        return id;
    }

    public String getAttr_id() {
        return attr_id;
    }
}
