/*
 * Encrypts data under a fresh random key and IV and packs the result into one string. encrypt
 * generates a 128-bit key and a 16-byte IV, encryptBytes runs the cipher named in StringTable, and
 * encryptToString joins the Base64 ciphertext with RsaCipher's encrypted key and IV, split by
 * separators from StringTable. Because key and IV are new on every call, encrypting the same data
 * twice gives different output.
 */
package com.baidu.mtjstatsdk;

import android.annotation.SuppressLint;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.strings2.table.StringTable;

/**
 * 对称加密
 */
public class SymmetricCrypto
{
    
    @SuppressLint("TrulyRandom")
    public static byte[] encryptBytes(byte[] key, byte[] iv, byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException
    {
        // Both the key algorithm and the cipher transformation below are named by StringTable
        // entries.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key,
                StringTable.bgizSˉـˏᐧʼיᐧʼﹶᵢˋٴʿⁱʾᵔˋـᐧיuSpwY());

        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher
                .getInstance(StringTable.rfVvCˑʾˈˎٴʾᐧﹶˏʼʽˈˈᵔˈʽyXZjn());
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);

        return cipher.doFinal(data);
    }
    
    public static byte[] generateKey() throws NoSuchAlgorithmException
    {
        KeyGenerator keyGen = KeyGenerator.getInstance(StringTable.MJiklᵢʽٴˑˊⁱʼיﹳʾʻˉˏʼjNvzD());
        // Key length is fixed at 128 bits, seeded from a new SecureRandom.
        keyGen.init(128, new SecureRandom());
        return keyGen.generateKey().getEncoded();
    }

    public static byte[] generateIv()
    {
        final SecureRandom random = new SecureRandom();
        // Each call draws 16 fresh random bytes.
        final byte[] iv = new byte[16];
        random.nextBytes(iv);
        return iv;
    }

    /**
     * 自动产生key和iv进行加密并返回字符串数据
     */
    public static String encrypt(byte[] data)
    {
        try
        {
            byte[] key = generateKey();
            byte[] iv = generateIv();
    
            return encryptToString(key, iv, data);
        }
        catch (Exception e)
        {
            // A failure in key generation is logged and gives "", the same result as a failure
            // inside encryptToString.
            Logger2.warn(e);
            return "";
        }
    }
    
    /**
     * 加密并转为字符串格式
     * 
     * @param key 密钥
     * @param iv 初始向量
     * @param data 待加密的数据
     */
    public static String encryptToString(byte[] key, byte[] iv, byte[] data)
    {
        
        // Any exception here returns an empty string, never a partial result. RsaCipher catches
        // its own failures, which leave its part of the result empty.
        try
        {
            byte[] result = encryptBytes(key, iv, data);
            
            // Layout is Base64 ciphertext, separator, encrypted key, separator, encrypted IV; a
            // reader must split on the two StringTable separators in this order.
            return Base64.encodeToString(result) + 
                    StringTable.wcdSaᵢˎﾞᴵᴵˈᴵﹳﹳᐧʿⁱᵢʽˎʽEdosj() + 
                    RsaCipher.encrypt(key) + 
                    StringTable.oWsizٴﹶﹶʼᵎﹶˆᵎٴʻﾞˈˋᵎʾˋⁱˈˑʿAiMKR() + 
                    RsaCipher.encrypt(iv);
        }
        catch (Exception e)
        {
            Logger2.warn(e);
            return "";
        }
    }
}
