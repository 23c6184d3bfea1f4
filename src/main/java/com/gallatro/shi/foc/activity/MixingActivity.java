/*
 * Reads the WAV audio from the "model" extra, lists the other audio files found on the device,
 * lets the user preview them and pick one, then mixes the picked file under the audio and writes a
 * new WAV to the music directory. A single MediaPlayer serves every preview: onItemAction switches
 * it between items, onPause stops it and onDestroy releases it. The audios and names lists are
 * filled together and share indices, so a position from the adapter indexes both. The picked music
 * is read as a WAV only when saving.
 */
package com.gallatro.shi.foc.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.gallatro.shi.foc.App;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.adapter.MusicAdapter;
import com.gallatro.shi.foc.base.BaseActivity;
import com.gallatro.shi.foc.util.AudioScanner;
import com.gallatro.shi.foc.util.RecordFileUtils;
import com.gallatro.shi.foc.util.WavFile;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import app.codec.ShortEncoder;

/**
 * Mixes a chosen piece of music from the device under a WAV audio and saves the result as a new
 * file.
 */
public class MixingActivity extends BaseActivity implements MusicAdapter.OnMusicActionListener {
    private WavFile wav;
    /**
     * Holds the scanned files in the same order as names; the adapter shows names and hands back
     * positions into both.
     */
    private final ArrayList<MediaModel> audios = new ArrayList<>();
    private final ArrayList<String> names = new ArrayList<>();
    private MusicAdapter adapter;
    /**
     * Created with the activity and reused for every preview until onDestroy.
     */
    private final MediaPlayer player = new MediaPlayer();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mixing;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("制作音频");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        MediaModel model = getIntent().getParcelableExtra("model");
        try {
            wav = WavFile.read(model.getPath());
        } catch (IOException e) {
            Toast.makeText(this, "只支持16位PCM的WAV音频！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        topBar.addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener(v -> save());
        ((TextView) findViewById(R.id.tv_name)).setText(model.getName());

        adapter = new MusicAdapter(names).setListener(this);
        RecyclerView list = findViewById(R.id.recycler_music);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        showLoading("");
        AudioScanner.scan(this, found -> {
            dismissDialog();
            for (MediaModel item : found) {
                // The audio being edited is left out of the list by comparing paths.
                if (!item.getPath().equals(model.getPath())) {
                    audios.add(item);
                    names.add(item.getName());
                }
            }
            adapter.notifyDataSetChanged();
            // The empty view is shown when no other audio file was found.
            findViewById(R.id.layout_empty).setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onItemAction(String item, int playingPosition, int position) {
        try {
            if (player.isPlaying()) {
                player.pause();
                if (playingPosition == position) {
                    adapter.setPlayingPosition(-1);
                    return;
                }
            }
            // reset puts the player back to idle, the only state in which setDataSource is
            // allowed, whatever state the previous preview left it in.
            player.reset();
            player.setDataSource(audios.get(position).getPath());
            // prepare is synchronous, so the file is loaded on the main thread before start.
            player.prepare();
            // Clears the playing mark when a preview ends on its own.
            player.setOnCompletionListener(mp -> adapter.setPlayingPosition(-1));
            player.start();
            adapter.setPlayingPosition(position);
        } catch (Exception e) {
            Toast.makeText(this, "播放失败！", Toast.LENGTH_SHORT).show();
        }
    }

    private void save() {
        // -1 means no music has been selected.
        if (adapter.getSelectedPosition() == -1) {
            Toast.makeText(this, "请选择背景音乐！", Toast.LENGTH_SHORT).show();
            return;
        }
        WavFile music;
        try {
            // Music that is not a readable WAV is reported here, at save time, not when it is
            // picked.
            music = WavFile.read(audios.get(adapter.getSelectedPosition()).getPath());
        } catch (IOException e) {
            Toast.makeText(this, "背景音乐只支持16位PCM的WAV音频！", Toast.LENGTH_SHORT).show();
            return;
        }
        String path = App.getContext().getMusicDirectoryPath() + "/mix_" + RecordFileUtils.generateFileName() + ".wav";
        try {
            // The header takes the main audio's rate and channels, which is the layout mix()
            // produces.
            new WavFile(wav.sampleRate, wav.channels, mix(wav, music)).write(path);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        RecordFileUtils.notifyFileSaved(this, path);
        Toast.makeText(this, "已保存到" + path, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Adds the music at half volume under each sample of the audio, looping the music and taking
     * its frames at the audio's rate.
     */
    static byte[] mix(WavFile audio, WavFile music) {
        // Both byte arrays are read as little-endian 16-bit samples, interleaved by channel.
        ShortBuffer main = ByteBuffer.wrap(audio.data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        ShortBuffer under = ByteBuffer.wrap(music.data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        // Number of whole music frames; music positions wrap around this count, so the music
        // loops.
        int musicFrames = under.limit() / music.channels;
        // The output has as many samples as the main audio, so the mix is exactly as long as the
        // audio.
        byte[] out = new byte[main.limit() * 2];
        ShortEncoder encoder = ShortEncoder.getInstance();
        for (int i = 0; i < main.limit(); i++) {
            // Frame of the current sample; each frame holds one sample per channel.
            int frame = i / audio.channels;
            // Maps the frame to the music's timeline by the rate ratio, then wraps. Example: at
            // 44100 Hz over 22050 Hz music, frame 441 maps to 441 * 22050 / 44100 = 220; with 1000
            // music frames, a mapped frame of 1500 becomes 500.
            int musicFrame = (int) ((long) frame * music.sampleRate / audio.sampleRate % musicFrames);
            // Uses the same channel when the music has it, otherwise the music's last channel;
            // stereo audio over mono music takes channel 0 for both sides.
            int channel = Math.min(i % audio.channels, music.channels - 1);
            // The music sample is halved before it is added to the audio sample.
            int sample = main.get(i) + under.get(musicFrame * music.channels + channel) / 2;
            // Clamps the sum to the 16-bit range. Example: 30000 plus half of 8000 gives 34000,
            // which is written as 32767.
            sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
            byte[] bytes = encoder.encodeWithOrder((short) sample, false);
            // Each sample fills two output bytes, starting at i * 2.
            out[i * 2] = bytes[0];
            out[i * 2 + 1] = bytes[1];
        }
        return out;
    }

    @Override
    protected void onPause() {
        // Stops a running preview when the screen leaves the foreground and clears the playing
        // mark, so the list doesn't show a stale one.
        if (player.isPlaying()) {
            player.pause();
            player.reset();
            adapter.setPlayingPosition(-1);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources; it can't be used after this.
        player.release();
        super.onDestroy();
    }
}
