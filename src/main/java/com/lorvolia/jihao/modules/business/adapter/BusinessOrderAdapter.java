/*
 * Binds one merchant order to a list row as labelled lines for order number, status, goods name,
 * total amount and order time, and loads the goods thumbnail through Glide into the row's logo
 * image.
 */
package com.lorvolia.jihao.modules.business.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.business.bean.OrderListBean;

import java.util.List;

public class BusinessOrderAdapter extends BaseQuickAdapter<OrderListBean.DataBean,BaseViewHolder> {

    public BusinessOrderAdapter(int layoutResId, @Nullable List<OrderListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        // Each label is joined to the raw getter value, so a null field shows as its label
        // followed by the text null.
        helper.setText(R.id.order_sn_tv,"订单号: "+item.getOrder_sn())
                .setText(R.id.order_status_tv,"订单状态: "+item.getOrder_status())
                .setText(R.id.goods_name_tv,"商品名称: "+item.getGoods_name())
                .setText(R.id.price_tv,"订单总金额: "+item.getGoods_amount())
                .setText(R.id.time_tv,"下单时间: "+item.getAdd_time())
                ;
        GlideApp.with(mContext).load(item.getGoods_thumb()).into((ImageView) helper.getView(R.id.logo_iv));
    }
}
