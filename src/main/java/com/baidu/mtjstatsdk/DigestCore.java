/*
 * Turns a MessageDigest's output into lowercase hex, fed either from a whole byte array or from a
 * file read in chunks; the caller supplies the digest instance, and each method leaves it reset by
 * calling digest().
 */
package com.baidu.mtjstatsdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public final class DigestCore {
    static String digestFile(MessageDigest algorithm, File file) {
        // Anything that is not a regular file, such as a missing path or a directory, yields an
        // empty string without touching the digest.
        if (file.isFile()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                byte[] buffer = new byte[4048];
                int read;
                while ((read = fis.read(buffer)) != -1) {
                    algorithm.update(buffer, 0, read);
                }
            }
            catch (Exception e) {
                Logger2.warn(e);
            }
            finally {
                if (fis != null) {
                    try {
                        fis.close();
                    }
                    catch (IOException e) {
                        Logger2.warn(e);
                    }
                }
            }
            byte[] digest = algorithm.digest();
            return toHex(digest);
        }
        return "";
    }

    static String digestBytes(MessageDigest algorithm, byte[] bytes) {
        algorithm.update(bytes);
        byte[] digest = algorithm.digest();
        return toHex(digest);
    }

    private static String toHex(byte[] digest) {
        StringBuilder hash = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            // The mask drops the sign bits the shift copies in from negative bytes: for 0xAF the
            // shift gives -6, masked to 10, so the pair written is "af".
            int c = (digest[i] >> 4) & 0xF;
            int c2 = digest[i] & 0xF;
            if (c >= 0 && c <= 9) {
                hash.append((char) ((c) + '0'));
            } else {
                hash.append((char) ((c - 10) + 'a'));
            }
            if (c2 >= 0 && c2 <= 9) {
                hash.append((char) ((c2) + '0'));
            } else {
                hash.append((char) ((c2 - 10) + 'a'));
            }
        }
        return hash.toString();
    }
}
