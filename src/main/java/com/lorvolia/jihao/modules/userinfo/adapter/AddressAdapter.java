/*
 * Renders each AddressEntity as one list row: the consignee and mobile number share a single
 * styled text, the address goes in its own label, and an icon shows whether the entry is the
 * default. Taps on the default, edit and delete areas are registered as child clicks, so the
 * screen that owns the adapter handles them by id and position.
 */
package com.lorvolia.jihao.modules.userinfo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.userinfo.entity.AddressEntity;
import com.zyinux.specialstring.relase.SpecialStringBuilder;
import com.zyinux.specialstring.relase.SpecialStyle;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    public AddressAdapter(int layoutResId, @Nullable List<AddressEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity el) {
        SpecialStyle nameStyle = new SpecialStyle();
        SpecialStringBuilder builder = new SpecialStringBuilder();
        // Two spaces separate the consignee from the mobile number within the same text.
        builder.append(el.getConsignee() + "  ", nameStyle);
        nameStyle.setColor(mContext.getResources().getColor(R.color.mainColor));
        builder.append(el.getMobile(), nameStyle);
        // addOnClickListener makes the adapter report taps on these children, with the row
        // position, to its item-child click listener.
        helper.setText(R.id.name_phone_tv, builder.getCharSequence())
                .setText(R.id.address_tv, el.getAddress())
                .addOnClickListener(R.id.default_ll)
                .addOnClickListener(R.id.edit_ll)
                .addOnClickListener(R.id.delete_ll);
        // The default flag selects one of two icons for the same ImageView, so each recycled row
        // always gets an icon set.
        GlideApp.with(mContext)
                .load(el.isDefault() ? R.mipmap.ic_selected : R.mipmap.ic_select_default)
                .into((ImageView) helper.getView(R.id.default_iv));
    }
}
