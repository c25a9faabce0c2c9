/*
 * A search screen view with a toolbar holding a text field and a search button, a flow of hot
 * keywords, and a list of past searches kept newest first. Searching with the button, or tapping a
 * history entry, moves that query to the front, saves the whole list through ASearchViewSpUtil and
 * calls the OnSearch callback. Deleting an entry or clearing the list also updates storage.
 * History is read from storage when the view is built, and the back button or back key saves it
 * again and finishes the hosting activity.
 */
package com.lorvolia.jihao.view.hothistorysearchview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.view.hothistorysearchview.entity.IHotKey;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ASearchView extends LinearLayout implements View.OnClickListener {
    EditText searchEt;
    TextView searchTv;
    ImageView backIv;
    RecyclerView keysRecycler;
    RecyclerView historyRecycler;
    Toolbar toolbar;
    TextView clearTv;

    HotKeyAdapter keyAdapter;
    ASearchHistoryAdapter historyAdapter;

    Context context;
    private OnSearch onSearch;

    List<IHotKey> keys = new ArrayList<>();
    /**
     * Newest query first. Searches and history taps move an existing entry to the front instead of
     * adding it twice. Each change is followed by notifyDataSetChanged on historyAdapter.
     */
    LinkedList<String> historys = new LinkedList<>();

    public OnSearch getOnSearch() {
        return onSearch;
    }

    public void setOnSearch(OnSearch onSearch) {
        this.onSearch = onSearch;
    }

    public ASearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Replaces the contents in place instead of reassigning the field, because keyAdapter was
     * built around this list object. A null argument throws NullPointerException from addAll.
     */
    public void setKeys(List<IHotKey> keys) {
        this.keys.clear();
        this.keys.addAll(keys);
        keyAdapter.notifyDataSetChanged();
    }

    private void init(Context context) {
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.view_a_search, this);
        toolbar = v.findViewById(R.id.toolbar);
        // The toolbar becomes the action bar only when the context is an AppCompatActivity.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).setSupportActionBar(toolbar);
        }
        keysRecycler = v.findViewById(R.id.key_recycler);
        historyRecycler = v.findViewById(R.id.history_recycler);
        searchTv = v.findViewById(R.id.search_tv);
        searchEt = v.findViewById(R.id.search_et);
        backIv = v.findViewById(R.id.back_iv);
        clearTv = v.findViewById(R.id.clear_tv);

        backIv.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        clearTv.setOnClickListener(this);

        //设置adapter
        keyAdapter = new HotKeyAdapter(R.layout.item_hot_key, keys);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        keysRecycler.addItemDecoration(new SpaceItemDecoration(10));
        keysRecycler.setLayoutManager(flowLayoutManager);
        keysRecycler.setAdapter(keyAdapter);

        historyRecycler.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter = new ASearchHistoryAdapter(R.layout.item_history, historys);
        historyRecycler.setAdapter(historyAdapter);

        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.delete_iv:
                    // The adapter position is used directly as an index into historys, the list
                    // the adapter was given.
                    historys.remove(position);
                    adapter.notifyDataSetChanged();
                    ASearchViewSpUtil.saveHistory(context.getApplicationContext(), historys);
                    break;
                case R.id.title_tv:
                    String str = historys.get(position);

                    // The callback runs before the entry moves to the front and before the text
                    // field is filled.
                    if (onSearch != null) {
                        onSearch.onSearch(str);
                    }

                    historys.remove(str);
                    historys.addFirst(str);
                    adapter.notifyDataSetChanged();

                    //同时添加到edttext
                    searchEt.setText(str);
                    //保存至本地
                    ASearchViewSpUtil.saveHistory(context.getApplicationContext(), historys);
                    break;
            }
        });

        // Runs last because it notifies historyAdapter, which must exist by then.
        loadHistory();
    }

    //加载历史记录
    private void loadHistory() {
        List<String> saveHistory = ASearchViewSpUtil.getHistory(context.getApplicationContext());
        // A missing or empty stored list leaves the in-memory history unchanged.
        if (saveHistory != null && !saveHistory.isEmpty()) {
            historys.clear();
            historys.addAll(saveHistory);
            historyAdapter.notifyDataSetChanged();
        }
    }

    //返回键
    private void back() {
        // History is saved again on leaving, even though each change already saved it. The screen
        // finishes only when the context is an Activity.
        ASearchViewSpUtil.saveHistory(context.getApplicationContext(), historys);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    private void clear() {
        historys.clear();
        historyAdapter.notifyDataSetChanged();
        // Empties the whole preferences file, not only the history key.
        ASearchViewSpUtil.clear(context.getApplicationContext());
    }

    //搜索键
    private void search() {
        String query = searchEt.getText().toString().trim();
        // The query is trimmed, so a blank or whitespace-only entry shows a toast and nothing is
        // saved or searched.
        if (TextUtils.isEmpty(query)) {
            Toast.makeText(context, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        //重复的搜索只保留最近一次的记录
        if (historys.indexOf(query) >= 0) {
            // Example: with history [b, a], searching a removes it and puts it back at the head,
            // giving [a, b].
            historys.remove(query);
            historys.addFirst(query);
        } else {
            historys.addFirst(query);
        }
        historyAdapter.notifyDataSetChanged();

        //保存至本地
        ASearchViewSpUtil.saveHistory(context.getApplicationContext(), historys);

        //调用搜索回调
        if (onSearch != null) {
            onSearch.onSearch(query);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                back();
                // The back key is consumed even when the context is not an Activity and nothing
                // finishes. Other keys return false.
                return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_tv:
                search();
                break;
            case R.id.back_iv:
                back();
                break;
            case R.id.clear_tv:
                clear();
                break;
            default:
                break;
        }
    }

    //回调接口
    public interface OnSearch {
        void onSearch(String key);
    }
}
