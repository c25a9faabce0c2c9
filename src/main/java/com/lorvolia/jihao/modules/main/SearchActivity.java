/*
 * Shows a search view and opens SearchResultActivity with the keyword the view reports through its
 * search callback.
 */
package com.lorvolia.jihao.modules.main;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.view.hothistorysearchview.ASearchView;
import com.lorvolia.jihao.view.hothistorysearchview.entity.IHotKey;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_view)
    ASearchView searchView;

    List<IHotKey> keys = new ArrayList<>();

    @Override
    protected void init() {
        // Each search starts a new result screen, and this screen stays below it in the back
        // stack.
        searchView.setOnSearch(keyword -> {
            SearchResultActivity.start(this, keyword);
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search;
    }
}
