/*
 * Reads and writes 16-bit PCM WAV files held wholly in memory. read loads the entire file and
 * checks the two tags at offsets 0 and 8. It then walks the chunk list, keeping the most recent
 * "fmt " fields, and returns at the first non-empty "data" chunk. write emits a fixed 44-byte
 * header followed by data. data holds interleaved little-endian samples, two bytes per sample per
 * channel, which getDurationMillis and the header arithmetic rely on.
 */
package com.gallatro.shi.foc.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/**
 * A 16-bit PCM WAV file: its format and its samples, little-endian as WAV stores them.
 */
public class WavFile {
    public final int sampleRate;
    public final int channels;
    public final byte[] data;

    public WavFile(int sampleRate, int channels, byte[] data) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.data = data;
    }

    /**
     * Reads the file; anything but 16-bit PCM WAV is refused with an IOException.
     */
    public static WavFile read(String path) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(Files.readAllBytes(new File(path).toPath())).order(ByteOrder.LITTLE_ENDIAN);
        if (buffer.remaining() < 12 || buffer.getInt(0) != 0x46464952 || buffer.getInt(8) != 0x45564157) {
            throw new IOException("not a WAV file");
        }
        int format = 0, channels = 0, sampleRate = 0, bits = 0;
        int position = 12;
        // Each chunk is an 8-byte id and size header followed by its body, so position always
        // points at a header.
        while (position + 8 <= buffer.limit()) {
            int id = buffer.getInt(position);
            int size = buffer.getInt(position + 4);
            int body = position + 8;
            if (id == 0x20746d66 && size >= 16) { // "fmt "
                format = buffer.getShort(body);
                channels = buffer.getShort(body + 2);
                sampleRate = buffer.getInt(body + 4);
                bits = buffer.getShort(body + 14);
            } else if (id == 0x61746164) { // "data"
                // A data chunk that comes before any fmt chunk still sees format 0 and is refused
                // here.
                if (format != 1 || bits != 16 || channels < 1) {
                    throw new IOException("not 16-bit PCM");
                }
                // A size that runs past the end of the file is clamped, and the low bit is cleared
                // so no half sample is kept: size 7 with 5 bytes left gives 4.
                int length = Math.min(size, buffer.limit() - body) & ~1;
                if (length == 0) {
                    // An empty data chunk ends the scan, so the caller gets "no audio data" rather
                    // than an empty WavFile.
                    break;
                }
                byte[] data = new byte[length];
                buffer.position(body);
                buffer.get(data);
                return new WavFile(sampleRate, channels, data);
            }
            // An odd-sized chunk is followed by one pad byte: size 3 at position 12 moves the scan
            // to 12 + 8 + 3 + 1 = 24.
            position = body + size + (size & 1);
        }
        throw new IOException("no audio data");
    }

    public long getDurationMillis() {
        // Bytes / 2 / channels gives frames. For example, 32000 bytes mono at 8000 Hz is 16000
        // frames, or 2000 ms. Integer division truncates any partial millisecond.
        return data.length / 2L / channels * 1000 / sampleRate;
    }

    public void write(String path) throws IOException {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The size after the first tag counts every byte after the first 8: the remaining 36
        // header bytes plus the samples.
        header.putInt(0x46464952).putInt(36 + data.length).putInt(0x45564157);
        header.putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        header.putInt(0x61746164).putInt(data.length);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(header.array());
            out.write(data);
        }
    }
}
