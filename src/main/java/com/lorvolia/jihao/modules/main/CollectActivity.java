/*
 * Shows the user's saved goods in a paged list with pull-to-refresh, adapter-driven load-more,
 * per-item delete and a tap that opens the goods detail screen. All loading goes through loadData,
 * which requests the current page of ten items and hands the result to refreshData together with a
 * REFRESH or LOAD_MORE flag. That flag decides whether the shared datas list is cleared before new
 * items are added. page is the shared cursor: refresh, retry and a successful delete reset it to
 * 1, and each load-more raises it by one.
 */
package com.lorvolia.jihao.modules.main;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.goods.GoodsDetailActivity;
import com.lorvolia.jihao.modules.main.adapter.CollectAdapter;
import com.lorvolia.jihao.modules.main.bean.CollectBean;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.refresh)
  SmartRefreshLayout refresh;
  @BindView(R.id.recycler)
  RecyclerView recycler;

  @Override
  protected int initContentView() {
    return R.layout.activity_collect;
  }

  CollectAdapter adapter;
  /**
   * Page number of the next request, starting at 1; for example, after a refresh, two load-mores
   * request pages 2 and 3.
   */
  int page = 1;
  @Override
  protected void init() {
    initToolbar(toolbar, "收藏", true);
    recycler.setLayoutManager(new WrapContentLinearLayoutManager(this));
    adapter = new CollectAdapter(R.layout.item_collect, datas);
    recycler.setAdapter(adapter);
    // Load-more is turned off on the refresh layout because the adapter's own listener below
    // handles it.
    refresh.setEnableLoadMore(false);
    refresh.setOnRefreshListener(refreshLayout -> {
      page = 1;
      loadData(REFRESH);
      // The refresh animation is ended after 1500 ms, not when the request returns.
      refreshLayout.finishRefresh(1500);
    });
    adapter.setOnLoadMoreListener(() -> {
      page += 1;
      loadData(LOAD_MORE);
    }, recycler);
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (view.getId() == R.id.delete_ll) {
        // Deleting uses the item's rec_id, while tapping a row opens details by its goods_id.
        deleteCollect(datas.get(position).getRec_id());
      }
    });
    adapter.setOnItemClickListener((adapter, view, position) -> GoodsDetailActivity.start(this, datas.get(position).getGoods_id()));
    // loadService shows load states over the refresh layout. Its retry callback reloads in REFRESH
    // mode from page 1.
    loadService = LoadSir.getDefault().register(refresh, view -> { page = 1; loadData(REFRESH); });
    loadData(REFRESH);
  }

  private void deleteCollect(String collectId) {
    new AlertDialog.Builder(this)
        .setTitle("删除收藏")
        .setMessage("确定要删除该商品收藏吗？")
        .setNegativeButton("确定", (dialog, which) -> {
          dialog.dismiss();
          // The request is sent only from the confirm button's callback; on success the list is
          // reloaded from page 1 in REFRESH mode, replacing every shown item.
          Api.beforeSub(Api.service().deleteCollection(SPUtil.getUserId(), collectId))
              .subscribe(new MObserverResponse<ResponseBody>(CollectActivity.this) {
                @Override
                protected void onData(ResponseBody data) {
                  CollectActivity.this.showMessage("删除成功");
                  CollectActivity.this.page = 1;
                  CollectActivity.this.loadData(BaseActivity.REFRESH);
                }
              });
        }).setNeutralButton("取消", (dialog, which) -> dialog.dismiss())
        .create().show();
  }


  /**
   * Backing list for the adapter; refreshData clears it on REFRESH and appends to it on LOAD_MORE,
   * then passes it to adapter.setNewData.
   */
  List<CollectBean.DataBean> datas = new ArrayList<>();

  private void loadData(int flag) {
    // The page number and the page size of 10 are sent as strings.
    Api.beforeSub(Api.service().getCollectList(SPUtil.getUserId(), page + "", 10 + ""))
        .subscribe(new MObserverResponse<ResponseBody<CollectBean>>(CollectActivity.this, loadService) {
          @Override
          protected void onData(ResponseBody<CollectBean> data) {
            refreshData(data.getData(), flag);
          }
        });
  }

  private void refreshData(CollectBean data, int flag) {
    // Set on each result, so an empty list shows the view_empty_list layout.
    adapter.setEmptyView(R.layout.view_empty_list, recycler);
    List<CollectBean.DataBean> temps = data.getData();
    // A null list ends load-more, and on a refresh also clears the list.
    if (temps != null) {
      if (Utlis.isRefresh(flag)) {
        datas.clear();
      }
      datas.addAll(temps);
      adapter.setNewData(datas);
      // When the server's loadst says there is no more data, load-more is ended; otherwise only a
      // load-more is marked complete, since a refresh did not start one.
      if (Utlis.notHasMore(data.getLoadst())) {
        adapter.loadMoreEnd();
      } else if (Utlis.isLoadMore(flag)) {
        adapter.loadMoreComplete();
      }
    } else {
      if (Utlis.isRefresh(flag)) {
        datas.clear();
      }
      // With a null list on a load-more, the items already shown stay and further loading is
      // ended.
      adapter.notifyDataSetChanged();
      adapter.loadMoreEnd();
    }
  }
}
