/*
 * Turns bytes into hex text, and hashes bytes with the digest algorithm named in the string table
 * before hex-encoding the digest.
 */
package com.baidu.mtjstatsdk;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.strings2.StringDecoder.StringTable;

public final class HashHelper {

    /**
     * Each byte is masked with 0xFF so negative bytes are not sign-extended; for example (byte)-1
     * gives ff, not ffffffff. The separator is appended after every byte, including the last.
     */
    public static String toHex(byte[] data, String separator, boolean isUpperCase) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            String hex = Integer.toHexString(b & 0xFF);
            if (isUpperCase) {
                hex = hex.toUpperCase();
            }
            // A one-digit result gets the string table's padding prefix before the digit.
            if (hex.length() == 1) {
                builder.append(StringTable.hexPadding());
            }
            builder.append(hex).append(separator);
        }
        return builder.toString();
    }

    public static String hash(byte[] data, boolean toUpperCase) {
        try {
            MessageDigest messageDigest = MessageDigest
                    .getInstance(StringTable.digestAlgorithm());
            messageDigest.reset();
            messageDigest.update(data);
            return toHex(messageDigest.digest(), "", toUpperCase);
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm is rethrown unchecked, so callers never handle a checked
            // exception.
            throw new RuntimeException(e);
        }
    }

}
