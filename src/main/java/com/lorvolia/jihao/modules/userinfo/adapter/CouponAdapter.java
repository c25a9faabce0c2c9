/*
 * Shows CouponBean rows with the validity range, minimum spend and amount. One list-wide flag
 * chooses the action label and its color for every row, matched against CouponFragment's type
 * constants.
 */
package com.lorvolia.jihao.modules.userinfo.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.modules.userinfo.bean.CouponBean;
import com.lorvolia.jihao.modules.userinfo.fragment.CouponFragment;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    /**
     * The initializer value is always replaced by the constructor argument. It applies to the
     * whole list, not to individual coupons.
     */
    int flag = 1;

    public CouponAdapter(int layoutResId, @Nullable List<CouponBean> data, int flag) {
        super(layoutResId, data);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.time_tv, item.getUse_startdate() + "至" + item.getUse_enddate())
                .setText(R.id.price_tv, "满" + item.getMin_goods_amount() + "使用")
                .setText(R.id.coupon_tv, item.getType_money());
        TextView tv = helper.getView(R.id.commit_tv);
        // Any flag other than TYPE_NOT_USE or TYPE_USE falls through to the last branch, which
        // uses the red "unavailable" label.
        if (flag == CouponFragment.TYPE_NOT_USE) {
            tv.setText("立即使用");
            tv.setTextColor(mContext.getResources().getColor(R.color.gray_9));
        } else if (flag == CouponFragment.TYPE_USE) {
            tv.setText("已经使用");
            tv.setTextColor(mContext.getResources().getColor(R.color.gray_6));
        } else {
            tv.setText("不可使用");
            tv.setTextColor(mContext.getResources().getColor(R.color.red));
        }
    }
}
