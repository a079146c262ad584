/*
 * Encrypts bytes with one of the keys in KeyProvider.keys, picked by a 1-based index, and returns
 * either the raw cipher output or its Base64 text.
 */
package com.baidu.mtjstatsdk;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import app.strings2.table.StringTable;

/**
 * 基于密匙加密并进行base64转换
 */
public class KeyedCipher
{
    
    /**
     * 使用Key加密
     * 
     * @param index key的索引
     */
    public static byte[] encryptWithKey(int index, byte[] value) 
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException
    {

        // index is 1-based: 0, a negative value or one past the end returns an empty array instead
        // of throwing, which encryptToBase64 then turns into "".
        final int idx = index - 1;
        if ((idx < 0) || (KeyProvider.keys.length <= idx))
        {
            return new byte[0];
        }
        
        // getBytes() uses the platform default charset to turn the stored key string into key
        // bytes.
        byte[] keyBytes = KeyProvider.keys[idx].getBytes();
        final SecretKeySpec key = new SecretKeySpec(keyBytes,
                StringTable.LYDdtיˎˏˊʿˈﹳـיﹳᵢᴵʽᵢˋᵔHbaYh());
        final Cipher cipher = Cipher.getInstance(StringTable.qeiglʻˑﹳٴˈﹳˎיﹳᴵᵎᐧייʼـˑᵢˏRqJVv());

        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(value);
    }
    
    public static String encryptToBase64(int index, byte[] value)
    {
        try
        {
           
            // Any exception is logged and becomes "".
            final byte[] encrypted = encryptWithKey(index, value);
            return Base64.encodeToString(encrypted);
        }
        catch (Exception e)
        {
            Logger2.info(e);
            return "";
        }
        
    }
    
}
