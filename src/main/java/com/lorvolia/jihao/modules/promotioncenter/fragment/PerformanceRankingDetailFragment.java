/*
 * Shows one performance leaderboard, either income or popularity, for a period type. newInstance
 * stores the type and tag in the arguments, and onCreateView reads them, binds the views and runs
 * initView. It then wraps the view in a LoadSir layout whose reload calls loadData. loadData
 * requests the list for the current user and type, and refreshData copies the section chosen by
 * tag into the shared list that RankingAdapter displays.
 */
package com.lorvolia.jihao.modules.promotioncenter.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseFragment;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.promotioncenter.adapter.RankingAdapter;
import com.lorvolia.jihao.modules.promotioncenter.bean.RankingBean;
import com.lorvolia.jihao.modules.promotioncenter.entity.RankingEntity;
import com.lorvolia.jihao.utlis.SPUtil;
import com.kingja.loadsir.core.LoadSir;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PerformanceRankingDetailFragment extends BaseFragment {

    public static final int TAG_MONEY = 1;
    public static final int TAG_HOT = 2;
    /**
     * Period type sent with the request, such as "day", "week" or "month" from
     * PerformanceRankingFragment.
     */
    String type;
    int tag;

    RankingAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    List<RankingEntity> entities = new ArrayList<>();
    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.notice_tv)
    TextView noticeTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;


    /**
     * Both values go into the arguments bundle, which Android restores when it recreates the
     * fragment, so onCreateView can read them again.
     */
    public static PerformanceRankingDetailFragment newInstance(String type, int tag) {

        PerformanceRankingDetailFragment fragment = new PerformanceRankingDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_performance_ranking_detail, container, false);
        ButterKnife.bind(this, view);
        type = getArguments().getString("type");
        tag = getArguments().getInt("tag");
        initView();
        // The wrapped layout is returned instead of the inflated view, so LoadSir can show its own
        // states. Its reload callback runs loadData again.
        loadService = LoadSir.getDefault().register(view, v -> {
            loadData();
        });
        return loadService.getLoadLayout();
    }

    @Override
    protected void initView() {
        GlideApp.with(this)
                .load(SPUtil.getUserAvatar())
                .into(avatarIv);
        nameTv.setText(SPUtil.getUserName());
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RankingAdapter(R.layout.item_ranking, entities);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The observer is given the activity and loadService, and onData passes the response
        // payload to refreshData.
        Api.beforeSub(Api.service().getPerformanceList(SPUtil.getUserId(), type))
                .subscribe(new MObserverResponse<ResponseBody<RankingBean>>(getActivity(), loadService) {
                    @Override
                    protected void onData(ResponseBody<RankingBean> body) {
                        refreshData(body.getData());
                    }
                });
    }

    private void refreshData(RankingBean bean) {
        // Sets the empty-list layout before the list is filled, so it shows when no entries end up
        // in the list.
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        // Any tag other than TAG_MONEY falls through to the popularity section.
        if (tag == TAG_MONEY) {
            if (bean.getShouru() != null) {
                if (bean.getShouru().getUser_info() != null) {
                    // The header combines the user's rank, formatted with %d and so required to be
                    // an integral number, with the income amount. When user_info is missing, the
                    // notice keeps its previous text.
                    noticeTv.setText(String.format("排名 %d  收入 %s", bean.getShouru().getUser_info().getRank(), bean.getShouru().getUser_info().getAmount()));
                }
                // A missing list leaves the current entries untouched, while an empty list clears
                // them.
                if (bean.getShouru().getList() != null) {
                    entities.clear();
                    for (RankingBean.ShouruBean.ListBean item : bean.getShouru().getList()) {
                        entities.add(RankingEntity.create(item));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (bean.getRenqi() != null) {
                if (bean.getRenqi().getUser_info() != null) {
                    noticeTv.setText(String.format("排名 %d  团队人数 %s", bean.getRenqi().getUser_info().getRank(), bean.getRenqi().getUser_info().getNum()));
                }
                if (bean.getRenqi().getList() != null) {
                    entities.clear();
                    for (RankingBean.RenqiBean.ListBeanX item : bean.getRenqi().getList()) {
                        // RankingEntity.create accepts the item type of either section, so both
                        // leaderboards feed the same adapter.
                        entities.add(RankingEntity.create(item));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
