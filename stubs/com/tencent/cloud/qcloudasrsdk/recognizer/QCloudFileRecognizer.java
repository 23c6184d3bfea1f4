// Stand-in for Tencent Cloud ASR's QCloudFileRecognizer (com.tencent.cloud.qcloudasrsdk.recognizer),
// a closed cloud speech service that is not rebuilt: the WAV bytes are recognized locally by
// Debian's pocketsphinx with its English model (sox resamples to 16 kHz mono when needed).
package com.tencent.cloud.qcloudasrsdk.recognizer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.qcloudasrsdk.common.QCloudSourceType;
import com.tencent.cloud.qcloudasrsdk.models.QCloudFileRecognitionParams;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class QCloudFileRecognizer {
    static final int STATUS_SUCCESS = 2;
    static final int STATUS_FAILED = 3;
    private static final String MODEL_DIR = "/usr/share/pocketsphinx/model/en-us";
    private static final AtomicLong REQUEST_IDS = new AtomicLong();

    // Cloud credentials: kept only because the constructor takes them; nothing is sent anywhere.
    private final String appId;
    private final String secretId;
    private final String secretKey;
    private QCloudFileRecognizerListener listener;

    public QCloudFileRecognizer(String appId, String secretId, String secretKey) {
        this.appId = appId;
        this.secretId = secretId;
        this.secretKey = secretKey;
    }

    public void setCallback(QCloudFileRecognizerListener listener) {
        this.listener = listener;
    }

    /** Recognizes on a background thread and answers the listener on the main thread. */
    public void recognize(final QCloudFileRecognitionParams params) {
        final long requestId = REQUEST_IDS.incrementAndGet();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                Exception error = null;
                try {
                    // A URL source, which the cloud service fetches and recognizes itself, is not
                    // supported in this stub: like missing data, it ends in an IOException that
                    // reaches the listener with status 3.
                    if (params.getSourceType() != QCloudSourceType.QCloudSourceTypeData || params.getData() == null) {
                        throw new IOException("only audio data can be recognized here");
                    }
                    result = transcribe(params.getData());
                } catch (Exception e) {
                    error = e;
                }
                final String text = result;
                final Exception exception = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.recognizeResult(QCloudFileRecognizer.this, requestId, text,
                                    exception == null ? STATUS_SUCCESS : STATUS_FAILED, exception);
                        }
                    }
                });
            }
        }, "asr-" + requestId).start();
    }

    /** Returns one "[m:ss.sss,m:ss.sss]words" line per utterance; throws when nothing was heard. */
    static String transcribe(byte[] wav) throws IOException, InterruptedException {
        File input = File.createTempFile("asr", ".wav");
        File resampled = File.createTempFile("asr16k", ".wav");
        try {
            Files.write(input.toPath(), wav);
            File audio = input;
            if (!is16kMono16Bit(wav)) {
                run("sox", input.getPath(), "-r", "16000", "-c", "1", "-b", "16", resampled.getPath());
                audio = resampled;
            }
            List<String> out = run("pocketsphinx_continuous", "-hmm", MODEL_DIR + "/en-us",
                    "-lm", MODEL_DIR + "/en-us.lm.bin", "-dict", MODEL_DIR + "/cmudict-en-us.dict",
                    "-infile", audio.getPath(), "-time", "yes", "-logfn", "/dev/null");
            String text = toTimedLines(out);
            if (text.isEmpty()) {
                throw new IOException("no words recognized");
            }
            return text;
        } finally {
            input.delete();
            resampled.delete();
        }
    }

    /** Canonical 44-byte WAV header: channels at 22, sample rate at 24, bits per sample at 34. */
    private static boolean is16kMono16Bit(byte[] wav) {
        if (wav.length < 44 || !new String(wav, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")) {
            return false;
        }
        int channels = (wav[22] & 0xff) | (wav[23] & 0xff) << 8;
        int rate = (wav[24] & 0xff) | (wav[25] & 0xff) << 8 | (wav[26] & 0xff) << 16 | (wav[27] & 0xff) << 24;
        int bits = (wav[34] & 0xff) | (wav[35] & 0xff) << 8;
        return channels == 1 && rate == 16000 && bits == 16;
    }

    private static List<String> run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        List<String> lines = new ArrayList<>();
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } finally {
            reader.close();
        }
        int exit = process.waitFor();
        if (exit != 0) {
            throw new IOException(command[0] + " exited with " + exit + ": " + String.join("\n", lines));
        }
        return lines;
    }

    /**
     * With -time, pocketsphinx prints per utterance the text, then "word start end prob" lines from
     * <s> to </s>. Fillers (<sil>, [NOISE], ...) are dropped and "word(2)" becomes "word".
     */
    private static String toTimedLines(List<String> lines) {
        StringBuilder result = new StringBuilder();
        StringBuilder words = new StringBuilder();
        double start = -1;
        double end = 0;
        for (String line : lines) {
            String[] f = line.trim().split("\\s+");
            if (f.length != 4 || !f[1].matches("[0-9.]+") || !f[2].matches("[0-9.]+")) {
                continue;
            }
            String word = f[0];
            if (word.equals("</s>")) {
                if (words.length() > 0) {
                    result.append(result.length() > 0 ? "\n" : "").append('[').append(time(start))
                            .append(',').append(time(end)).append(']').append(words);
                }
                words.setLength(0);
                start = -1;
            } else if (!word.startsWith("<") && !word.startsWith("[") && !word.startsWith("+")) {
                if (start < 0) {
                    start = Double.parseDouble(f[1]);
                }
                end = Double.parseDouble(f[2]);
                words.append(words.length() > 0 ? " " : "").append(word.replaceAll("\\(\\d+\\)$", ""));
            }
        }
        return result.toString();
    }

    private static String time(double seconds) {
        return String.format(Locale.US, "%d:%.3f", (int) (seconds / 60), seconds % 60);
    }
}
