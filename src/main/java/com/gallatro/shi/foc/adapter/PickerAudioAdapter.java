/*
 * Lays out audio clips as tiles of a computed height, each with a play/pause icon, a check mark
 * and the clip's duration. The check mark toggles entirely inside the adapter and is read back
 * through getSelectedPosition. The playing marker is set from outside via setPlayingPosition once
 * the listener has handled a play tap. Both states are row indexes with -1 for none.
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

import com.gallatro.shi.foc.common.ScreenUtil;

import java.util.List;

public class PickerAudioAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    private int playingPosition = -1;
    private int selectedPosition = -1;
    private OnPickerAudioListener listener;
    /**
     * Tile height in pixels. It stays 0 until the first row is bound, then that value is reused
     * for every later row.
     */
    private int itemHeight = 0;

    public PickerAudioAdapter(List<MediaModel> data) {
        super(R.layout.item_picker_audio, data);
    }

    private void onCheckClick(final int position, View v) {
        // Tapping the checked tile clears the check and redraws only that row. Tapping another
        // tile redraws the old checked tile, if any, and then the new one. With row 2 checked, a
        // tap on row 5 refreshes rows 2 and 5; a second tap on row 5 sets -1 and refreshes only
        // row 5.
        int bp = selectedPosition;
        if (position == bp) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
            if (bp != -1) {
                notifyItemChanged(bp);
            }
            bp = selectedPosition;
        }
        notifyItemChanged(bp);
    }

    private void onPlayClick(MediaModel item, final int position, View v) {
        listener.onItemAction(item, playingPosition, position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaModel item) {
        // Four items per row, sized from the screen width
        if (itemHeight == 0) {
            // On a screen 1080 px wide where 25 dp comes to 75 px, each tile gets (1080 - 75) / 4
            // = 251 px after integer division.
            itemHeight = (ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dpToPx(getContext(), 25)) / 4;
        }
        holder.getView(R.id.v_item1).getLayoutParams().height = itemHeight;
        holder.getView(R.id.v_item2).getLayoutParams().height = itemHeight;

        ImageView playView = holder.getView(R.id.iv_item1);
        ImageView selectView = holder.getView(R.id.iv_item2);
        int position = getItemPosition(item);
        playView.setImageResource(position == playingPosition ? R.mipmap.ic_picker_audio_pause : R.mipmap.ic_picker_audio_play);
        selectView.setImageResource(position == selectedPosition ? R.mipmap.ic_picker_audio_check : R.mipmap.ic_picker_audio_check_f);

        holder.setText(R.id.tv_item, AssetUtils.formatTime((int) item.getDuration()));

        // The check toggle is attached even without a listener because it needs nothing outside
        // the adapter. Only the play icon depends on a listener.
        selectView.setOnClickListener(view -> onCheckClick(position, view));
        if (listener != null) {
            playView.setOnClickListener(view -> onPlayClick(item, position, view));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public PickerAudioAdapter setListener(OnPickerAudioListener listener) {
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

    public interface OnPickerAudioListener {
        void onItemAction(MediaModel item, int playingPosition, int position);
    }
}
