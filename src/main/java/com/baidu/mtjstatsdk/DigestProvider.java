/*
 * Hashes a byte array or a file, taking each algorithm name from the string table and passing the
 * work to DigestCore for the hex result.
 */
package com.baidu.mtjstatsdk;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.strings2.StringDecoder.StringTable;

public class DigestProvider {
    public static String digest(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringTable.providerDigestAlgorithm());
            return DigestCore.digestBytes(digest, bytes);
        } catch (Exception e) {
            Logger2.warn(e);
        }
        return "";
    }

    public static String digest(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringTable.resolveMenu());
            return DigestCore.digestFile(digest, file);
        } catch (NoSuchAlgorithmException e) {
            Logger2.warn(e);
        }
        return "";
    }
}
