/*
 * Hashes a byte array with the algorithm named by the string table and returns lowercase hex, or
 * an empty string after logging any failure.
 */
package com.baidu.mtjstatsdk;

import java.security.MessageDigest;

import app.strings2.StringDecoder.StringTable;

public class ByteDigester {
    public static String digest(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringTable.byteDigesterAlgorithm());
            return DigestCore.digestBytes(digest, bytes);
        } catch (Exception e) {
            Logger2.warn(e);
        }
        return "";
    }
}
