package app.codec;

import java.nio.ByteOrder;

public class ShortEncoder {

    private static ShortEncoder instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ShortEncoder getInstance() {
        if (instance==null) {
            instance = new ShortEncoder();
        }
        return instance;
    }

    public byte[] encodeArray(final short[] shorts) {
        // Each short becomes two consecutive bytes, so an empty input gives an empty array.
        final byte[] result = new byte [shorts.length*2];
        for (int i=0; i<shorts.length; i++){
            // Uses the platform's native byte order, so the same input can produce different bytes
            // on different machines.
            final byte[] encoded = encode(shorts[i]);
            for(int k=0; k<2; k++) {
                result[i*2+k] = encoded[k];
            }
        }
        return result;
    }

    public byte[] encode(final short value) {
        return encodeWithOrder(value, isNativeBigEndian());
    }

    // Splits the value into two bytes, high byte first when bigEndian is set.
    public byte[] encodeWithOrder(short value, final boolean bigEndian) {

        final byte[] result = new byte[2];

        if (bigEndian) {
            
            // Fills from the last index back, so for 0x1234 the low byte 0x34 goes to result[1]
            // and 0x12 to result[0].
            for (int i=1; i>=0; i--) {

                result[i] = (byte)(value & 0x00FF);
                value >>= 8;
            }
        }
        else {

            // Low byte first, so 0x1234 becomes {0x34, 0x12}.
            for (int i=0; i<2; i++) {

                result[i] = (byte)(value & 0x00FF);
                value >>= 8;
            }
        }
        return result;
    }

    public boolean isNativeBigEndian() {
        return ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    }
}
