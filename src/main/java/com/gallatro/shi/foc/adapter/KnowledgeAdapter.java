/*
 * Binds each history entry to a knowledge_item row, putting its title in the first text view and
 * its description in the second, with the given list as the adapter's data.
 */
package com.gallatro.shi.foc.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.entity.DSAHistoryModel;

import java.util.List;

public class KnowledgeAdapter extends BaseQuickAdapter<DSAHistoryModel, BaseViewHolder> {
    public KnowledgeAdapter(List<DSAHistoryModel> data) {
        super(R.layout.knowledge_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DSAHistoryModel item) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.title2, item.getDes());
    }
}
