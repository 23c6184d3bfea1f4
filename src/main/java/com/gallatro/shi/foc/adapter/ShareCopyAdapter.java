/*
 * Lists text entries, each with a share button and a copy button that report the row's index to
 * the OnShareCopyListener given at construction.
 */
package com.gallatro.shi.foc.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallatro.shi.foc.R;

import java.util.List;

public class ShareCopyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnShareCopyListener listener;

    public ShareCopyAdapter(List<String> data, OnShareCopyListener listener) {
        super(R.layout.item_tab3_2, data);
        this.listener = listener;
    }

    private void onShareClick(BaseViewHolder helper, View v) {
        // The position is read from the holder at the moment of the tap, not captured at bind
        // time, so it follows rows that have moved since binding. A holder that is no longer bound
        // reports RecyclerView.NO_POSITION, which is -1.
        listener.onShare(helper.getAdapterPosition());
    }

    private void onCopyClick(BaseViewHolder helper, View v) {
        listener.onCopy(helper.getAdapterPosition());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.content, item);
        helper.findView(R.id.share).setOnClickListener(view -> onShareClick(helper, view));
        helper.findView(R.id.copy).setOnClickListener(view -> onCopyClick(helper, view));
    }

    public interface OnShareCopyListener {
        void onShare(int position);

        void onCopy(int position);
    }
}
