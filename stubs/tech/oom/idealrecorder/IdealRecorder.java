// Stand-in for IdealRecorder (tech.oom.idealrecorder), which no registry serves: records PCM with
// AudioRecord on a background thread and saves it as a WAV file, reporting to a StatusListener.
package tech.oom.idealrecorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records PCM with AudioRecord on a daemon thread and writes it to a WAV file, whose 44-byte
 * header is filled in once the data length is known. Start, stop, volume and save results reach
 * the StatusListener through the main-thread Handler. start() snapshots the listener, path and
 * config, so setters called during a recording affect only the next one. Each recording owns its
 * AtomicBoolean: stop() clears it, and the loop checks it together with the max record time.
 */
public class IdealRecorder {

    public static class RecordConfig {
        final int audioSource;
        final int sampleRate;
        final int channelConfig;
        final int audioFormat;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }

    private static final IdealRecorder INSTANCE = new IdealRecorder();
    private static Context appContext;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String recordFilePath;
    private RecordConfig config = new RecordConfig(android.media.MediaRecorder.AudioSource.MIC,
            16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private long maxRecordTime = Long.MAX_VALUE;
    private long volumeInterval = 200;
    private StatusListener listener;
    // Running flag of the current recording; each recording has its own, so a stop() followed by
    // a quick start() cannot revive the previous recording thread.
    private volatile AtomicBoolean running;

    private IdealRecorder() {
    }

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    /** The app calls this statically from Application.onCreate. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public IdealRecorder setRecordFilePath(String path) {
        recordFilePath = path;
        return this;
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        this.config = config;
        return this;
    }

    public IdealRecorder setMaxRecordTime(long ms) {
        maxRecordTime = ms;
        return this;
    }

    public IdealRecorder setVolumeInterval(long ms) {
        volumeInterval = ms;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts recording on a background thread; false if already recording or AudioRecord can't start. */
    public synchronized boolean start() {
        if (running != null && running.get()) {
            return false;
        }
        final StatusListener l = listener;
        final String path = recordFilePath;
        final RecordConfig cfg = config;
        if (path == null) {
            post(l, 3, "record file path is not set");
            return false;
        }
        int bufferSize = AudioRecord.getMinBufferSize(cfg.sampleRate, cfg.channelConfig, cfg.audioFormat);
        if (bufferSize <= 0) {
            bufferSize = cfg.sampleRate * 2 / 5; // about 100 ms of 16-bit mono
        }
        final AudioRecord record;
        try {
            record = new AudioRecord(cfg.audioSource, cfg.sampleRate, cfg.channelConfig,
                    cfg.audioFormat, bufferSize * 2);
        } catch (RuntimeException e) {
            post(l, 3, "cannot create AudioRecord: " + e.getMessage());
            return false;
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            post(l, 3, "AudioRecord is not initialized");
            return false;
        }
        final AtomicBoolean flag = new AtomicBoolean(true);
        running = flag;
        final int chunk = bufferSize;
        Thread thread = new Thread(() -> run(flag, record, cfg, path, chunk, l), "IdealRecorder");
        thread.setDaemon(true);
        thread.start();
        return true;
    }

    public void stop() {
        AtomicBoolean flag = running;
        if (flag != null) {
            flag.set(false);
        }
    }

    private void run(AtomicBoolean flag, AudioRecord record, RecordConfig cfg, String path, int chunk, StatusListener l) {
        try {
            record.startRecording();
        } catch (IllegalStateException e) {
            record.release();
            flag.set(false);
            post(l, 3, "cannot start recording: " + e.getMessage());
            return;
        }
        post(l, 0, null);

        String error = null;
        RandomAccessFile out = null;
        long dataBytes = 0;
        try {
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            out.write(new byte[44]); // header placeholder, filled in once the size is known

            byte[] buffer = new byte[chunk];
            long byteRate = byteRate(cfg);
            long startTime = SystemClock.elapsedRealtime();
            long lastVolumeTime = startTime;
            while (flag.get() && SystemClock.elapsedRealtime() - startTime < maxRecordTime) {
                // A real read() blocks at the audio rate. A fake one (tests) returns at once, so
                // wait while the audio is more than a second ahead of the clock.
                if (dataBytes * 1000 / byteRate - (SystemClock.elapsedRealtime() - startTime) > 1000) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        break;
                    }
                    continue;
                }
                // Each chunk goes only to the file and to the volume calculation, so the listener
                // never receives raw samples, unlike the IdealRecorder library, whose listener
                // also gets an onRecordData call with the PCM data.
                int n = record.read(buffer, 0, buffer.length);
                if (n < 0) {
                    error = "AudioRecord read error " + n;
                    break;
                }
                out.write(buffer, 0, n);
                dataBytes += n;
                long now = SystemClock.elapsedRealtime();
                if (volumeInterval > 0 && now - lastVolumeTime >= volumeInterval) {
                    lastVolumeTime = now;
                    final int volume = volume(buffer, n, cfg.audioFormat);
                    final StatusListener vl = l;
                    mainHandler.post(() -> {
                        if (vl != null) {
                            vl.onVoiceVolume(volume);
                        }
                    });
                }
            }
        } catch (IOException e) {
            error = "cannot write " + path + ": " + e.getMessage();
        } finally {
            flag.set(false);
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
                // already stopped
            }
            record.release();
        }
        post(l, 1, null);

        if (out != null) {
            try {
                if (error == null) {
                    out.seek(0);
                    out.write(wavHeader(dataBytes, cfg));
                }
                out.close();
            } catch (IOException e) {
                if (error == null) {
                    error = "cannot write " + path + ": " + e.getMessage();
                }
            }
        }
        if (error == null) {
            post(l, 2, path);
        } else {
            post(l, 3, error);
        }
    }

    // event: 0 start, 1 stop, 2 save success (arg = path), 3 save failed (arg = message)
    private void post(final StatusListener l, final int event, final String arg) {
        // Failures to create or start AudioRecord also arrive here as event 3, that is
        // onFileSaveFailed, whereas the IdealRecorder library reports recording errors through a
        // separate onRecordError callback, which this stub's listener lacks.
        if (l == null) {
            return;
        }
        mainHandler.post(() -> {
            switch (event) {
                case 0:
                    l.onStartRecording();
                    break;
                case 1:
                    l.onStopRecording();
                    break;
                case 2:
                    l.onFileSaveSuccess(arg);
                    break;
                default:
                    l.onFileSaveFailed(arg);
                    break;
            }
        });
    }

    /** Loudness of a chunk in dB: 10 * log10 of the mean square sample value. */
    private static int volume(byte[] data, int length, int audioFormat) {
        double sum = 0;
        int count = 0;
        if (audioFormat == AudioFormat.ENCODING_PCM_8BIT) {
            for (int i = 0; i < length; i++) {
                int s = (data[i] & 0xff) - 128;
                sum += s * s;
                count++;
            }
        } else {
            for (int i = 0; i + 1 < length; i += 2) {
                int s = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
                sum += (double) s * s;
                count++;
            }
        }
        if (count == 0 || sum == 0) {
            return 0;
        }
        return (int) (10 * Math.log10(sum / count));
    }

    private static int channels(RecordConfig cfg) {
        return cfg.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    private static int bits(RecordConfig cfg) {
        return cfg.audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    private static int byteRate(RecordConfig cfg) {
        return cfg.sampleRate * channels(cfg) * bits(cfg) / 8;
    }

    private static byte[] wavHeader(long dataBytes, RecordConfig cfg) {
        int channels = channels(cfg);
        int bits = bits(cfg);
        int byteRate = byteRate(cfg);
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, (int) (36 + dataBytes));
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);          // fmt chunk size
        putShort(h, 20, 1);         // PCM
        putShort(h, 22, channels);
        putInt(h, 24, cfg.sampleRate);
        putInt(h, 28, byteRate);
        putShort(h, 32, channels * bits / 8); // block align
        putShort(h, 34, bits);
        putAscii(h, 36, "data");
        putInt(h, 40, (int) dataBytes);
        return h;
    }

    private static void putAscii(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }
}
