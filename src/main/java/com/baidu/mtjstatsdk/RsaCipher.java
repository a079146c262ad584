/*
 * Encrypts and decrypts with an RSA key given as encoded bytes, cutting the input into chunks that
 * each fit one RSA block and joining the per-chunk results. The one-argument encrypt uses the
 * public key from KeyProvider and returns Base64 text.
 */
package com.baidu.mtjstatsdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.strings2.StringDecoder.StringTable;

public class RsaCipher {

    /**
     * Any failure, from key parsing to encryption, is logged and becomes an empty string.
     */
    public static String encrypt(byte[] bytes) {
        try {
            byte[] encoded = RsaCipher.encrypt(false, KeyProvider.getKey(), bytes);
            return Base64.encodeToString(encoded);
        } catch (Exception e) {
            Logger2.warn(e);
        }
        return "";
    }

    public static byte[] encrypt(boolean privateKey, byte[] key, byte[] text)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        RSAKey rsaKey = loadKey(privateKey, key);
        // Each plaintext chunk is the modulus length in bytes less 11 bytes held back for padding;
        // a 1024-bit key gives 1025 / 8 - 11 = 117.
        int splitLen = (rsaKey.getModulus().bitLength() + 1) / 8 - 11;
        return doCipher(Cipher.ENCRYPT_MODE, (Key) rsaKey, splitLen, text);
    }

    public static byte[] decrypt(boolean privateKey, byte[] key, byte[] text)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        RSAKey rsaKey = loadKey(privateKey, key);
        // Ciphertext is read in whole blocks of modulus length, 128 bytes for a 1024-bit key,
        // matching the block-per-chunk output that encrypt produces.
        int splitLen = (rsaKey.getModulus().bitLength() + 1) / 8;
        return doCipher(Cipher.DECRYPT_MODE, (Key) rsaKey, splitLen, text);
    }

    private static RSAKey loadKey(boolean privateKey, byte[] key)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory keyFactory = KeyFactory.getInstance(StringTable.resolveEntry16());
        // The flag picks the key format: PKCS#8 bytes for a private key, X.509 bytes for a public
        // one.
        if (privateKey) {
            return (RSAPrivateKey) keyFactory
                    .generatePrivate(new PKCS8EncodedKeySpec(key));
        } else {
            return (RSAPublicKey) keyFactory
                    .generatePublic(new X509EncodedKeySpec(key));
        }
    }

    private static byte[] doCipher(int opmode, Key key, int splitLen, byte[] text)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(StringTable.resolveString22());
        cipher.init(opmode, key);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // doFinal runs once per chunk so each chunk is its own block; a 300-byte text with a
        // 117-byte limit goes through as 117, 117 and 66 bytes, while empty text returns an empty
        // array.
        for (int i = 0; i < text.length; i += splitLen) {
            int len = text.length - i;
            if (len > splitLen) {
                len = splitLen;
            }
            baos.write(cipher.doFinal(text, i, len));
        }
        return baos.toByteArray();
    }
}
