/*
 * Lists local audio files with name, size, duration and date, and highlights one selected row. Row
 * taps and taps on the to-text button go to an OnAudioActionListener, and the adapter never
 * changes the selection on a tap by itself; the listener decides by calling setSelectedPosition.
 * Click handlers are attached only to rows bound while a listener is set.
 */
package com.gallatro.shi.foc.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaModel;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.util.AssetUtils;

import java.util.List;

public class LocalAudioAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    private OnAudioActionListener listener;

    /**
     * Index of the highlighted row, or -1 when no row is selected.
     */
    private int selectedPosition = -1;

    public LocalAudioAdapter(List<MediaModel> list) {
        super(R.layout.item_local_audio, list);
    }

    private void onToTextClick(MediaModel item, View v) {
        listener.onItemToText(item);
    }

    private void onItemClick(MediaModel item, int position, View v) {
        // Passes the previous selection along with the tapped index so the listener can compare
        // them. On the first pick of row 3 it receives -1 and 3.
        listener.onItemSelected(item, selectedPosition, position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaModel item) {
        ImageView iv = holder.getView(R.id.iv_item);
        int position = getItemPosition(item);
        if (position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.mipmap.check_bg);
        } else {
            holder.itemView.setBackgroundResource(R.mipmap.uncheck_bg);
        }
        holder.setText(R.id.tv_item1, item.getName());
        holder.setText(R.id.tv_item2, item.getSize() + " 时长：" + AssetUtils.formatTime((int) item.getDuration()) + "  " + item.getDate());
        if (listener != null) {
            holder.getView(R.id.tv_item3).setOnClickListener(view -> onToTextClick(item, view));
            holder.itemView.setOnClickListener(view -> onItemClick(item, position, view));
        }
    }

    public LocalAudioAdapter setListener(OnAudioActionListener listener) {
        this.listener = listener;
        return this;
    }

    public void setSelectedPosition(int position) {
        // Redraws both the old and the new row so the check background moves between them. A -1 on
        // either side is skipped, so passing -1 only clears the current highlight.
        int bp = selectedPosition;
        selectedPosition = position;
        if (bp != -1) {
            notifyItemChanged(bp);
        }
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
    }

    public interface OnAudioActionListener {
        void onItemSelected(MediaModel item, int selectedPosition, int position);

        void onItemToText(MediaModel item);
    }
}
