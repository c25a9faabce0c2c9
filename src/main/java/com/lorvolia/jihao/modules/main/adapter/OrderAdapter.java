/*
 * Renders an order row with its number, quantity, total, goods name and status name. It also
 * decides which of three action buttons (cancel, pay, con) are visible from the order status code.
 * Clicks on all three buttons go to the adapter's item-child click listener, which tells them
 * apart by view id.
 */
package com.lorvolia.jihao.modules.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.modules.main.entity.OrderEntity;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {


    public OrderAdapter(int layoutResId, @Nullable List<OrderEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        // The goods count appears twice, once as the quantity and once inside the total line, e.g.
        // 3 items and fee 90 produce a total line that contains both 3 and 90.
        helper.setText(R.id.order_sn_tv, "订单号:" + item.getOrder_sn())
                .setText(R.id.goods_count_tv, "数量 :"+item.getGoods_count())
                .setText(R.id.total_tv, "共 " + item.getGoods_count() + " 件商品 总价" + item.getTotal_fee())
                .setText(R.id.shop_name_tv, item.getGoods_name())
                .setText(R.id.order_status_tv, item.getOrder_status_name())
                .addOnClickListener(R.id.cancel)
                .addOnClickListener(R.id.pay)
                .addOnClickListener(R.id.con);
        //"order_status": "0：未确认1：待付款2：已付款3：已发货4：已收货5：已取消6：已完成7：已退款8：退款申请中。
        TextView cancelTv = helper.getView(R.id.cancel);
        TextView payTv = helper.getView(R.id.pay);
        TextView conTv = helper.getView(R.id.con);
        // Every button is hidden before the status check. Rows are recycled, so without this step
        // a button shown for an earlier order would stay visible.
        hidenAllBt(cancelTv, payTv, conTv);

        // A null status leaves all three buttons hidden, and so does any code without a visible
        // branch. Per the status list above, "1" shows cancel and pay, "3" and "7" show con, and
        // every other code shows nothing.
        if (item.getOrder_status() != null) {
            switch (item.getOrder_status()) {
                case "1":
                    cancelTv.setVisibility(View.VISIBLE);
                    payTv.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    break;
                case "3":
                    conTv.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    break;
                case "5":
                    break;
                case "6":
                    break;
                case "7":
                    conTv.setVisibility(View.VISIBLE);
                    break;
                case "0":
                    break;
            }
        }
    }

    /**
     * Sets GONE rather than INVISIBLE so hidden buttons take up no space in the row.
     */
    private void hidenAllBt(TextView cancelTv, TextView payTv, TextView conTv) {
        cancelTv.setVisibility(View.GONE);
        payTv.setVisibility(View.GONE);
        conTv.setVisibility(View.GONE);
    }
}
