/*
 * Shows one message thread and lets the user reply to it. start passes the message id as the "id"
 * extra, and init reads it and loads the thread. refreshData rebuilds the InquiryEntity list that
 * ImAdapter shows, then scrolls to the newest row. A successful send clears the input and reloads
 * the whole thread.
 */
package com.lorvolia.jihao.modules.msg;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.msg.adapter.ImAdapter;
import com.lorvolia.jihao.modules.msg.bean.MsgDetailBean;
import com.lorvolia.jihao.modules.msg.entity.InquiryEntity;
import com.lorvolia.jihao.utlis.SPUtil;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;

public class MsgDetailActivity extends BaseActivity {

    public static void start(Context context, String msgId) {
        context.startActivity(new Intent(context, MsgDetailActivity.class)
                .putExtra("id", msgId));
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.msg_et)
    EditText msgEt;
    @BindView(R.id.send_tv)
    TextView sendTv;
    ImAdapter adapter;
    String id;

    @Override
    protected void init() {
        // Has to be read before loadData, which sends it as the message id.
        id=getIntent().getStringExtra("id");
        initToolbar(toolbar, "消息详情", true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImAdapter(entities);
        recycler.setAdapter(adapter);
        refresh.setOnRefreshListener(() -> {
            // The spinner is hidden at once, so the reload then runs without a visible indicator.
            refresh.setRefreshing(false);
            loadData();
        });
        loadService = LoadSir.getDefault().register(this, view -> loadData());
        loadData();
    }
    ArrayList<InquiryEntity> entities=new ArrayList<>();
    /**
     * Never changes, so every request asks for page 1 with up to 500 entries, and each response
     * replaces the whole thread.
     */
    int page=1;
    private void loadData() {
        Api.beforeSub(Api.service().getMsgDetail(id,"" + page,"500"))
                .subscribe(new  MObserverResponse<ResponseBody<MsgDetailBean>>(this,loadService){

                    @Override
                    protected void onData(ResponseBody<MsgDetailBean> body) {
                        refreshData(body.getData());
                    }
                });
    }

    private void refreshData(MsgDetailBean data) {
        // Cleared before the null check, so a response without data empties the thread instead of
        // keeping the old rows.
        entities.clear();
        if(data.getData()!=null) {
            for (MsgDetailBean.DataBean detailBean : data.getData()) {
                entities.add(new InquiryEntity(detailBean.getMsg_content(), detailBean.getMsg_title(), detailBean.getMsg_time(), detailBean.getUser_id()));
            }
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the last index, e.g. five entries scroll to position 4; with fewer than two
        // entries this is skipped.
        if(entities.size()>=2){
            recycler.smoothScrollToPosition(entities.size()-1);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_msg_detail;
    }

    @OnClick(R.id.send_tv)
    public void onViewClicked() {
        send();
    }


    private void send() {
        String str = getStringTrim(msgEt);
        // Input that is empty after trimming stops here with a prompt and sends nothing.
        if (TextUtils.isEmpty(str)) {
            showMessage("请输入您要发送的内容!");
            return;
        }
        Api.beforeSub(Api.service().sendMessage(id,SPUtil.getUserId(),str))
                .subscribe(new MObserverResponse<ResponseBody>(this) {


                    @Override
                    protected void onData(ResponseBody body) {
                        // Cleared in onData, so the typed text stays on screen when no data
                        // response arrives.
                        msgEt.setText("");
                        loadData();
                    }
                });
    }
}
