/*
 * Converts between bytes and Base64 text using the standard alphabet with '+', '/' and '='
 * padding. decode skips whitespace, strips trailing padding and rebuilds three bytes from each
 * four symbols, returning null on any symbol outside the alphabet. encode packs every three input
 * bytes into four symbols and pads a leftover one or two bytes. encodeToString only supplies a
 * character-set name from StringTable to encode, and the constant alphabet is the only shared
 * state.
 */
package com.baidu.mtjstatsdk;

import java.io.UnsupportedEncodingException;

import app.strings2.table.StringTable;

/**
 * BASE64 编码和解码
 */
public final class Base64
{

    /**
     * Indexed by a 6-bit value 0..63; encode masks every index into that range before the lookup.
     */
    private static final byte[] alphabet =
            { (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E',
                    (byte) 'F', (byte) 'G', (byte) 'H', (byte) 'I', (byte) 'J',
                    (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O',
                    (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T',
                    (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y',
                    (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd',
                    (byte) 'e', (byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i',
                    (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n',
                    (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's',
                    (byte) 't', (byte) 'u', (byte) 'v', (byte) 'w', (byte) 'x',
                    (byte) 'y', (byte) 'z', (byte) '0', (byte) '1', (byte) '2',
                    (byte) '3', (byte) '4', (byte) '5', (byte) '6', (byte) '7',
                    (byte) '8', (byte) '9', (byte) '+', (byte) '/' };

    /**
     * 解码base64编码数据
     */
    public static byte[] decode(byte[] data)
    {
        return decode(data, data.length);
    }

    /**
     * 解码base64编码数据
     */
    public static byte[] decode(byte[] data, int realDataLength)
    {

        // 计算输出数据的长度
        final int dataLength = realDataLength / 4 * 3;

        // Upper bound on output, taken before whitespace and padding are removed: 4 input
        // characters give 3, and fewer than 4 give 0, which returns an empty array without reading
        // data.
        if (dataLength == 0)
        {
            return new byte[0];
        }

        final byte[] outData = new byte[dataLength];

        // 忽略结尾的回车和空格
        int paddingCount = 0;
        // Walks back from the end, dropping whitespace and counting '=' until another character is
        // met; for "TQ==" this leaves realDataLength 2 and paddingCount 2.
        while (true)
        {
            final int last = data[realDataLength - 1];
            if ((last != '\n') && (last != '\r') && (last != ' ')
                    && (last != '\t'))
            {
                if (last != '=')
                {
                    break;
                }
                paddingCount++;
            }

            realDataLength--;
        }

        int charCount = 0;
        int auxData = 0;

        int inIndex = 0;
        int outIndex = 0;
        int observed;
        byte sixBits;

        // 解码bytes
        while (inIndex < realDataLength)
        {

            observed = data[inIndex];

            // 忽略无特征数据
            if ((observed == '\n') || (observed == '\r') || (observed == ' ')
                    || (observed == '\t'))
            {
                inIndex++;
                continue;
            }

            // 大写字母 ASCII 65-90 Base64 0-25
            if ((observed >= 65) && (observed <= 90))
            {
                sixBits = (byte) (observed - 65);

                // 小写字母 ASCII 97-122 Base64 26-51
            }
            else if ((observed >= 97) && (observed <= 122))
            {
                sixBits = (byte) (observed - 97 + 26);

                // 数字 ASCII 48-57 Base64 52-61
            }
            else if ((observed >= 48) && (observed <= 57))
            {
                sixBits = (byte) (observed - 48 + 26 + 26);

            }
            else
            {
                switch (observed)
                {

                // plus (+) ASCII 43 Base64 62
                case 43:
                    sixBits = 62;
                    break;

                // 正斜杠 (/) ASCII 47 Base64 63
                case 47:
                    sixBits = 63;
                    break;

                // 等号 (=) used to pad the end of messages
                case 61:
                    // An '=' left inside the trimmed data fails the whole decode with null.
                    return null;

                default:
                    // Any other character outside the alphabet also returns null rather than being
                    // skipped.
                    return null;
                }
            }

            // auxData is never reset; the masks below read only its latest 24 bits, so older bits
            // pushed higher are ignored.
            auxData = auxData << 6 | sixBits;

            // The fourth symbol of a group completes 24 bits, written out as three bytes.
            if ((charCount % 4 == 3))
            {
                outData[outIndex++] = (byte) ((auxData & 0x00ff0000) >> 16);
                outData[outIndex++] = (byte) ((auxData & 0x0000ff00) >> 8);
                outData[outIndex++] = (byte) ((auxData & 0x000000ff));
            }
            charCount++;

            inIndex++;
        }

        // Left-aligns the partial group as if padded symbols were zeros. For "TQ==", 'T'=19 and
        // 'Q'=16 give 1232, shifted left 12 to 0x4D0000, so one byte 0x4D is written; with one '='
        // ("TWE="), 0x4D6100 gives the two bytes 0x4D and 0x61.
        if (paddingCount > 0)
        {

            auxData <<= 6 * paddingCount;

            outData[outIndex++] = (byte) ((auxData & 0x00ff0000) >> 16);

            if (paddingCount == 1)
            {
                outData[outIndex++] = (byte) ((auxData & 0x0000ff00) >> 8);
            }
        }

        // 创建解码后的输出数据
        final byte[] resultData = new byte[outIndex];
        System.arraycopy(outData, 0, resultData, 0, outIndex);

        return resultData;
    }

    /**
     * 使用base64编码数据
     * 
     * @throws UnsupportedEncodingException
     */
    public static String encodeToString(byte[] data)
            throws UnsupportedEncodingException
    {
        // The character-set name handed to encode comes from StringTable.
        String enc = StringTable.OYfuOٴˑʿᵢﾞﹳˑٴיˏˎⁱٴʽˈˈwJfTU();
        return encode(data, enc);
    }

    /**
     * 使用base64编码数据
     * 
     * @throws UnsupportedEncodingException
     */
    public static String encode(byte[] data, String enc)
            throws UnsupportedEncodingException
    {
        // 长度小于3字节的附加字节
        int dataPrefix = data.length % 3;

        // total is the largest multiple of 3 not above the length; the loop consumes exactly these
        // bytes, leaving 0, 1 or 2 for the tail branches.
        int total = data.length - dataPrefix;

        // For 4 input bytes the capacity is 5 + 0 + 3 = 8, exactly the four symbols of the full
        // group plus two symbols and "==".
        byte[] outBuff = new byte[(data.length * 4 / 3) + (data.length * 4 / 3) / 76 + 3];

        int text = 0;

        int outIndex = 0;
        int chipIdx = 0;

        while (text < total)
        {
            // Splits the group into four 6-bit indexes across byte boundaries; & 0xff stops
            // negative bytes from sign-extending into the index.
            outBuff[outIndex++] = alphabet[(data[text] & 0xff) >> 2];
            outBuff[outIndex++] = alphabet[((data[text] & 0x03) << 4)
                    | ((data[text + 1] & 0xff) >> 4)];
            outBuff[outIndex++] = alphabet[((data[text + 1] & 0x0f) << 2)
                    | ((data[text + 2] & 0xff) >> 6)];
            outBuff[outIndex++] = alphabet[(data[text + 2] & 0x3f)];

            // 如果超过76长度
            if (((outIndex - chipIdx) % 76 == 0) && (outIndex != 0))
            {
                chipIdx++;
            }

            text += 3;
        }

        // One leftover byte gives two symbols, its low two bits shifted into the second, then
        // "==".
        if (data.length % 3 == 1)
        {
            outBuff[outIndex++] = alphabet[(data[text] & 0xff) >> 2];
            outBuff[outIndex++] = alphabet[((data[text] & 0x03) << 4)];

            // 补齐等于
            outBuff[outIndex++] = (byte) '=';
            outBuff[outIndex++] = (byte) '=';

        }
        else if (data.length % 3 == 2)
        {
            // Two leftover bytes give three symbols and a single '='.
            outBuff[outIndex++] = alphabet[(data[text] & 0xff) >> 2];
            outBuff[outIndex++] = alphabet[((data[text] & 0x03) << 4)
                    | ((data[text + 1] & 0xff) >> 4)];
            outBuff[outIndex++] = alphabet[((data[text + 1] & 0x0f) << 2)];

            // 补齐等于
            outBuff[outIndex++] = (byte) '=';
        }

        // Only the first outIndex bytes are used; the rest of the oversized buffer is dropped.
        return new String(outBuff, 0, outIndex, enc);
    }

}
