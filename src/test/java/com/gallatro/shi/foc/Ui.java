package com.gallatro.shi.foc;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.io.File;

/** What the screens' tests share: permissions, finding views by their text, test files. */
final class Ui {

    /**
     * Grants the permissions and all-files access; Environment.isExternalStorageManager() needs
     * an external storage volume, which Robolectric only has once one is added.
     */
    static void grant(String... permissions) {
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // All-files access is granted on every call, even with no permissions passed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /** Destroys the screen and says whether its MediaPlayer (its player field) was released. */
    static boolean destroyReleasesPlayer(ActivityController<?> screen) throws ReflectiveOperationException {
        // getDeclaredField looks only at the activity's own class, so a player field declared in a
        // superclass throws NoSuchFieldException.
        Field field = screen.get().getClass().getDeclaredField("player");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(screen.get());
        screen.pause().stop().destroy();
        // END is the state a MediaPlayer reaches after release().
        return shadowOf(player).getState() == ShadowMediaPlayer.State.END;
    }

    /** The view under root whose text contains the text, or the child of root holding it; null if none. */
    static View find(View root, String text) {
        // Unlike ViewsByText.find, this matches on contains, and for a nested match it returns
        // root's direct child, not the matching view.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (find(group.getChildAt(i), text) != null) {
                    return group.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Copies a test resource to the file. */
    static File resource(String name, File file) throws IOException {
        file.getParentFile().mkdirs();
        // The leading slash resolves from the classpath root. A missing resource makes in null,
        // and the copy then fails.
        try (InputStream in = Ui.class.getResourceAsStream("/" + name)) {
            Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** Writes a 16-bit PCM mono WAV of the samples. */
    static File wav(File file, int rate, short... samples) throws IOException {
        // 44 header bytes plus 2 per sample; 16000 samples give 32044 bytes. The RIFF size is the
        // file length minus 8.
        ByteBuffer b = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        // Fields in order: PCM format 1, one channel, the rate, byte rate rate*2, block align 2,
        // 16 bits.
        b.put("RIFF".getBytes()).putInt(36 + samples.length * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples.length * 2);
        for (short s : samples) {
            b.putShort(s);
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), b.array());
        return file;
    }

    /** The 16-bit samples of a WAV file with a 44-byte header. */
    static short[] samples(File file) throws IOException {
        // The byte order must be set before asShortBuffer, which takes the order at that call.
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // Any chunk before the data is read as samples, and an odd trailing byte is dropped by the
        // integer division.
        short[] out = new short[(b.limit() - 44) / 2];
        b.position(44);
        b.asShortBuffer().get(out);
        return out;
    }
}
