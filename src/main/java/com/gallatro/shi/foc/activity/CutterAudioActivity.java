/*
 * Lets the user choose a start and an end time over a WAV audio passed in the "model" extra, then
 * copies the sample bytes between them into a new WAV in the music directory. initView reads the
 * file first and closes the screen if that fails; only after a good read are the save button and
 * both seek bars set up, so save() can rely on wav, seekStart and seekEnd being set. Both seek
 * bars count milliseconds, from 0 to the audio's duration.
 */
package com.gallatro.shi.foc.activity;

import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.gallatro.shi.foc.App;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.base.BaseActivity;
import com.gallatro.shi.foc.util.AssetUtils;
import com.gallatro.shi.foc.util.RecordFileUtils;
import com.gallatro.shi.foc.util.WavFile;

import java.io.IOException;
import java.util.Arrays;

/**
 * Cuts the part between a chosen start and end out of a WAV audio and saves it as a new file.
 */
public class CutterAudioActivity extends BaseActivity {
    /**
     * Decoded audio; save() slices its data array, the raw sample bytes, by byte offsets.
     */
    private WavFile wav;
    private SeekBar seekStart;
    private SeekBar seekEnd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cutter_audio;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("裁剪音频");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        MediaModel model = getIntent().getParcelableExtra("model");
        try {
            // A failed read shows a toast and finishes; the return keeps the save button and seek
            // bars from being set up with no audio.
            wav = WavFile.read(model.getPath());
        } catch (IOException e) {
            Toast.makeText(this, "只支持16位PCM的WAV音频！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        topBar.addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener(v -> save());
        ((TextView) findViewById(R.id.tv_name)).setText(model.getName());
        // The duration is cut to whole milliseconds and is the maximum of both bars.
        int duration = (int) wav.getDurationMillis();
        seekStart = findViewById(R.id.seek_start);
        seekEnd = findViewById(R.id.seek_end);
        bind(seekStart, findViewById(R.id.tv_start), "开始：", duration, 0);
        // The end bar starts at the full duration, so saving without moving either bar keeps the
        // whole audio.
        bind(seekEnd, findViewById(R.id.tv_end), "结束：", duration, duration);
    }

    /**
     * Sets up one seek bar and the label that shows its value as mm:ss after the given prefix.
     */
    private void bind(SeekBar seekBar, TextView label, String name, int max, int progress) {
        // The maximum is set before the progress, because a progress above the current maximum
        // would be clamped.
        seekBar.setMax(max);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                label.setText(name + AssetUtils.formatTime(value));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        seekBar.setProgress(progress);
        // setProgress only calls the listener when the value changes, so a start value of 0 would
        // leave the label empty without this line.
        label.setText(name + AssetUtils.formatTime(progress));
    }

    private void save() {
        int start = seekStart.getProgress();
        int end = seekEnd.getProgress();
        // Equal values would give an empty cut, so they are refused together with an end before
        // the start.
        if (end <= start) {
            Toast.makeText(this, "结束时间要晚于开始时间！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Bytes per frame, taking two bytes per sample. Offsets are whole multiples of it, so a
        // cut never splits a frame or a sample.
        int frame = wav.channels * 2;
        // Example: start 1500 ms at 44100 Hz stereo gives 1500 * 44100 / 1000 = 66150 frames,
        // times 4 bytes = 264600.
        int from = (int) ((long) start * wav.sampleRate / 1000) * frame;
        // The end offset is held to the data length, because the millisecond value can map past
        // the last frame.
        int to = (int) Math.min((long) end * wav.sampleRate / 1000 * frame, wav.data.length);
        String path = App.getContext().getMusicDirectoryPath() + "/cut_" + RecordFileUtils.generateFileName() + ".wav";
        try {
            // The cut keeps the source's sample rate and channel count.
            new WavFile(wav.sampleRate, wav.channels, Arrays.copyOfRange(wav.data, from, to)).write(path);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The saved file is announced only after the write succeeded.
        RecordFileUtils.notifyFileSaved(this, path);
        Toast.makeText(this, "已保存到" + path, Toast.LENGTH_SHORT).show();
        finish();
    }
}
