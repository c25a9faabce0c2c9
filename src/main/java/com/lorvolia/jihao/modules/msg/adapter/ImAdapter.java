/*
 * Shows chat-style message rows, picking a left or right row layout for each item from the type
 * InquiryEntity computes, then writing the item's content into that row.
 */
package com.lorvolia.jihao.modules.msg.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.modules.msg.entity.InquiryEntity;

import java.util.List;

public class ImAdapter extends BaseMultiItemQuickAdapter<InquiryEntity, BaseViewHolder> {

    /**
     * Maps each item type to its row layout, so a type's value decides which XML is inflated for
     * that item.
     */
    public ImAdapter(List<InquiryEntity> data) {
        super(data);
        addItemType(InquiryEntity.TYPE_LEFT, R.layout.item_im_left);
        addItemType(InquiryEntity.TYPE_RIGHT, R.layout.item_im_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, InquiryEntity item) {
        // Both known types fill the same view id, so the two rows differ only in layout; any other
        // type is left unfilled.
        switch (helper.getItemViewType()) {
            case InquiryEntity.TYPE_LEFT:
                helper.setText(R.id.content_tv, item.getContent());
                break;
            case InquiryEntity.TYPE_RIGHT:
                helper.setText(R.id.content_tv, item.getContent());
                break;
            default:
                break;
        }
    }
}
