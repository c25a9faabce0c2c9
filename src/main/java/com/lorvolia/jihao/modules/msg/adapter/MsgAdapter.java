/*
 * Shows message list rows, each holding a time plus a styled title that joins the message title
 * with its type in brackets.
 */
package com.lorvolia.jihao.modules.msg.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.modules.msg.bean.MsgBean;
import com.zyinux.specialstring.relase.SpecialStringBuilder;
import com.zyinux.specialstring.relase.SpecialStyle;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgBean.DataBean, BaseViewHolder> {

    public MsgAdapter(int layoutResId, @Nullable List<MsgBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Builds the title with one SpecialStyle object: the plain title is appended first, then the
     * style's color is set to gray_7 before the bracketed type is appended. For example, title
     * "Notice" with type "system" gives "Notice [system]". The time and the built CharSequence are
     * then set on their two TextViews in one chained call.
     */
    @Override
    protected void convert(BaseViewHolder helper, MsgBean.DataBean item) {
        SpecialStyle style = new SpecialStyle();
        SpecialStringBuilder builder = new SpecialStringBuilder();
        builder.append(item.getMsg_title(), style);
        style.setColor(mContext.getResources().getColor(R.color.gray_7));
        builder.append(" [" + item.getMsg_type() + "]", style);
        helper.setText(R.id.time_tv, item.getMsg_time())
                .setText(R.id.title_tv, builder.getCharSequence());
    }
}
