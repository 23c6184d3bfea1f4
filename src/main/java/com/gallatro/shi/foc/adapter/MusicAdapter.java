/*
 * Shows a list of music names, each with a play/pause toggle and a used marker. The playing state
 * is pushed in from outside through setPlayingPosition after the listener handles a play tap. The
 * used marker toggles inside the adapter on a tap and is read back with getSelectedPosition. Both
 * markers are row indexes where -1 means none, and a change redraws only the old and the new row.
 */
package com.gallatro.shi.foc.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallatro.shi.foc.R;

import java.util.List;

public class MusicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int playingPosition = -1;
    private int selectedPosition = -1;
    private OnMusicActionListener listener;

    public MusicAdapter(List<String> data) {
        super(R.layout.item_music, data);
    }

    private void onPlayClick(String item, final int position, View v) {
        // Hands the listener the index now playing and the tapped index, so it can tell a pause of
        // the same track from a switch to another one.
        listener.onItemAction(item, playingPosition, position);
    }

    // Clicking the selected item again clears the selection
    private void onSelectClick(final int position, View v) {
        setSelectedPosition(selectedPosition == position ? -1 : position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        final ImageView playView = helper.getView(R.id.iv_item1);
        // The index is found by looking the name up in the data list, not taken from the holder.
        int position = getItemPosition(item);

        playView.setImageResource(position == playingPosition ? R.mipmap.ic_pause : R.mipmap.ic_play);

        helper.setText(R.id.tv_item, item);

        ImageView selectIv = helper.getView(R.id.iv_item2);
        selectIv.setImageResource(position == selectedPosition ? R.mipmap.ic_music_used : R.mipmap.ic_music_used_not);
        if (listener != null) {
            playView.setOnClickListener(view -> onPlayClick(item, position, view));
            selectIv.setOnClickListener(view -> onSelectClick(position, view));
        }
    }

    /**
     * Returns -1 when no item is marked as used.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public MusicAdapter setListener(OnMusicActionListener listener) {
        this.listener = listener;
        return this;
    }

    public void setPlayingPosition(int position) {
        int bp = playingPosition;
        playingPosition = position;
        if (bp != -1) {
            notifyItemChanged(bp);
        }
        if (playingPosition != -1) {
            notifyItemChanged(playingPosition);
        }
    }

    private void setSelectedPosition(int position) {
        int bp = selectedPosition;
        selectedPosition = position;
        if (bp != -1) {
            notifyItemChanged(bp);
        }
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
    }

    public interface OnMusicActionListener {
        void onItemAction(String item, int playingPosition, int position);
    }
}
