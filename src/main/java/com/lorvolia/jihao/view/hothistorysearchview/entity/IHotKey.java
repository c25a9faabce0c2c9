package com.lorvolia.jihao.view.hothistorysearchview.entity;

/**
 * A hot search key: its text and the drawable behind it (0 for none).
 */
public interface IHotKey {
    String getKeyword();

    int getBackGroundDrawable();
}
