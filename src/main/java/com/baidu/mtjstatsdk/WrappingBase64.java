package com.baidu.mtjstatsdk;

import java.io.UnsupportedEncodingException;

public final class WrappingBase64 {
    private static final byte[] alphabet = {65, 66, 67, 68, 69, 70, 71, 72,
            73, 74, 75, 76, 77, 78, 79, 80,
            81, 82, 83, 84, 85, 86, 87,
            88, 89, 90, 97, 98, 99, 100, 101,
            102, 103, 104, 105, 106, 107, 108, 109,
            110, 111, 112, 113, 114, 115, 116, 117,
            118, 119, 120, 121, 122, 48, 49, 50,
            51, 52, 53, 54, 55, 56, 57,
            43, 47
    };

    /**
     * Turns every 3 input bytes into 4 symbols from table `alphabet`, then pads the final 1 or 2 bytes
     * with 61. For 5 bytes that is 4 + 3 symbols + one 61 = 8 bytes, inside the buffer of 6 + 0 +
     * 3 = 9.
     */
    public static String encode(byte[] data, String charset) throws UnsupportedEncodingException {
        int outSize = data.length * 4 / 3;
        byte[] out = new byte[(outSize) + (outSize / 76 + 3)];
        int fullLength = data.length - (data.length % 3);
        int count = 0;
        int lineCount = 0;
        for (int i = 0; i < fullLength; i += 3) {
            int count2 = count + 1;
            out[count] = alphabet[(data[i] & 255) >> 2];
            count = count2 + 1;
            out[count2] = alphabet[((data[i] & 3) << 4) | ((data[i + 1] & 255) >> 4)];
            count2 = count + 1;
            out[count] = alphabet[((data[i + 1] & 15) << 2) | ((data[i + 2] & 255) >> 6)];
            count = count2 + 1;
            out[count2] = alphabet[data[i + 2] & 63];
            // Subtracting `lineCount` removes the inserted 10s, so a break falls after every 76
            // symbols.
            if ((count - lineCount) % 76 == 0 && count != 0) {
                count2 = count + 1;
                out[count] = 10;
                lineCount++;
                count = count2;
            }
        }
        int count2;
        switch (data.length % 3) {
            case 1:
                count2 = count + 1;
                out[count] = alphabet[(data[fullLength] & 255) >> 2];
                count = count2 + 1;
                out[count2] = alphabet[(data[fullLength] & 3) << 4];
                count2 = count + 1;
                out[count] = 61;
                count = count2 + 1;
                out[count2] = 61;
                break;
            case 2:
                count2 = count + 1;
                out[count] = alphabet[(data[fullLength] & 255) >> 2];
                count = count2 + 1;
                out[count2] = alphabet[((data[fullLength] & 3) << 4) | ((data[fullLength + 1] & 255) >> 4)];
                count2 = count + 1;
                out[count] = alphabet[(data[fullLength + 1] & 15) << 2];
                count = count2 + 1;
                out[count2] = 61;
                break;
        }
        return new String(out, 0, count, charset);
    }

    public static byte[] decode(byte[] input) {
        return decode(input, input.length);
    }

    public static byte[] decode(byte[] input, int len) {
        // Output is sized from the untrimmed length. Input shorter than 4 bytes yields an empty
        // array.
        int offset = 0, j = 0, n, end = len / 4 * 3;
        if (end == 0) {
            return new byte[0];
        }
        byte[] buffer = new byte[end];
        // drop trailing whitespace and count the '=' padding
        while (true) {
            byte c = input[len - 1];
            if (c != 10 && c != 13 && c != 32 && c != 9) {
                if (c != 61) {
                    break;
                }
                offset++;
            }
            len--;
        }
        int i = 0;
        int digits = 0;
        for (int i2 = 0; i2 < len; i2++) {
            int c = input[i2];
            if (c != 10 && c != 13 && c != 32 && c != 9) {
                // Maps each symbol back to 0..63: 65..90 to 0..25, 97..122 to 26..51, 48..57 to
                // 52..61, 43 to 62, 47 to 63. Anything else non-whitespace returns null.
                if (c >= 65 && c <= 90) {
                    c -= 65;
                } else if (c >= 97 && c <= 122) {
                    c -= 71;
                } else if (c >= 48 && c <= 57) {
                    c += 4;
                } else if (c == 43) {
                    c = 62;
                } else {
                    if (c != 47) {
                        return null;
                    }
                    c = 63;
                }
                // The accumulator is never reset. The 24-bit masks below keep only the last four
                // symbols.
                i = (byte) c | (i << 6);
                if (digits % 4 == 3) {
                    n = j + 1;
                    buffer[j] = (byte) ((16711680 & i) >> 16);
                    j = n + 1;
                    buffer[n] = (byte) ((65280 & i) >> 8);
                    n = j + 1;
                    buffer[j] = (byte) (i & 255);
                    j = n;
                }
                digits++;
            }
        }
        if (offset > 0) {
            // Shifting aligns a partial group. One pad means 18 bits shifted to 24, giving two
            // bytes; two pads means 12 bits shifted to 24, giving one byte.
            i <<= offset * 6;
            n = j + 1;
            buffer[j] = (byte) ((16711680 & i) >> 16);
            if (offset == 1) {
                j = n + 1;
                buffer[n] = (byte) ((65280 & i) >> 8);
            } else {
                j = n;
            }
        }
        byte[] temp = new byte[j];
        System.arraycopy(buffer, 0, temp, 0, j);
        return temp;
    }
}
