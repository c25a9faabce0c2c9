/*
 * Holds only path, the poster's location as text, which is null when the key is absent.
 */
package com.lorvolia.jihao.modules.goods.bean;

/**
 * 推广海报.
 */
public class ShareBean {
    private String path;

    public String getPath() {
        return path;
    }
}
