package com.baidu.mtjstatsdk;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.strings2.StringTable;

/**
 * Key and IV come from the strings' bytes. Both sides must use the same key, IV and charset, or
 * decryption fails.
 */
public final class AesCipher {
    public static byte[] encrypt(String ivText, String secret, byte[] payload) throws
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        SecretKeySpec key = new SecretKeySpec(
                secret.getBytes(),
                StringTable.HHnkHᴵʻﾞˏʽـˆʾﹳᵎˊˑᵎODvmG());

        Cipher cipher = Cipher.getInstance(StringTable.JnKbmᴵⁱٴˉᴵיᵔــʽˑʿⁱﹳˋﹳٴˆﹶᵢʾˈﾞˊHUljR());
        // getBytes() uses the platform default charset, so non-ASCII strings can give different
        // key or IV bytes on another platform.
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivText.getBytes()));

        // A new Cipher is built on every call, so no state carries over between calls.
        return cipher.doFinal(payload);
    }

    public static byte[] decrypt(String ivText, String secret, byte[] payload) throws
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        SecretKeySpec key = new SecretKeySpec(
                secret.getBytes(),
                StringTable.ASJzkʽᵔʼٴʾˆʽᵢיـⁱᵔʼـᐧٴCNdjB());

        Cipher cipher = Cipher.getInstance(StringTable.YZhYJٴʿˑʻיﾞʻʼˆˉᵎˑeZiBV());
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivText.getBytes()));

        // A wrong key, IV or padding shows up here as BadPaddingException or
        // IllegalBlockSizeException.
        return cipher.doFinal(payload);
    }
}
