/*
 * Checks that ShortEncoder's order flag puts the high byte first when true, including for a
 * negative value. It also checks that encodeArray writes a whole array in native byte order, two
 * bytes per value.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ShortEncoderTest {

    @Test
    public void byteOrder() {
        ShortEncoder encoder = ShortEncoder.getInstance();
        assertArrayEquals(new byte[]{0x12, 0x34}, encoder.encodeWithOrder((short) 0x1234, true));
        assertArrayEquals(new byte[]{0x34, 0x12}, encoder.encodeWithOrder((short) 0x1234, false));
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xFE}, encoder.encodeWithOrder((short) -2, true));

        short[] samples = {0x1234, -2, 0x00FF};
        // The expected bytes use nativeOrder, so the test holds on either endianness.
        ByteBuffer expected = ByteBuffer.allocate(6).order(ByteOrder.nativeOrder());
        for (short s : samples) {
            expected.putShort(s);
        }
        assertArrayEquals(expected.array(), encoder.encodeArray(samples));
    }
}
