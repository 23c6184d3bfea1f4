/*
 * Binds each saved work to an item_myworks row, showing only its content text, with the list
 * passed to the constructor as the adapter's data.
 */
package com.gallatro.shi.foc.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.entity.MyWorksModel;

import java.util.List;

public class MyWorksAdapter extends BaseQuickAdapter<MyWorksModel, BaseViewHolder> {

    public MyWorksAdapter(List<MyWorksModel> data) {
        super(R.layout.item_myworks, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyWorksModel item) {
        holder.setText(R.id.title, item.getContent());
    }
}
