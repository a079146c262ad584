package com.baidu.mtjstatsdk;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;

import javax.crypto.Cipher;
import javax.crypto.spec.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static app.strings2.StringDecoder.StringTable.*;
import static app.strings2.table.StringTable.*;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    static byte[] privateKey() throws Exception {
        return java.util.Base64.getDecoder().decode(Files.readString(Paths.get("stubs/collector-private-key.txt")).trim());
    }

    static byte[] openEnvelope(String s) throws Exception {
        String sep1 = wcdSaᵢˎﾞᴵᴵˈᴵﹳﹳᐧʿⁱᵢʽˎʽEdosj();
        String sep2 = oWsizٴﹶﹶʼᵎﹶˆᵎٴʻﾞˈˋᵎʾˋⁱˈˑʿAiMKR();
        int i = s.indexOf(sep1);
        int j = s.indexOf(sep2, i + sep1.length());
        byte[] key = unwrap(s.substring(i + sep1.length(), j));
        Cipher c = Cipher.getInstance(rfVvCˑʾˈˎٴʾᐧﹶˏʼʽˈˈᵔˈʽyXZjn());
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, bgizSˉـˏᐧʼיᐧʼﹶᵢˋٴʿⁱʾᵔˋـᐧיuSpwY()),
                new IvParameterSpec(unwrap(s.substring(j + sep2.length()))));
        return c.doFinal(Base64.decode(s.substring(0, i).getBytes()));
    }

    static byte[] unwrap(String rsa) throws Exception {
        return RsaCipher.decrypt(true, privateKey(), Base64.decode(rsa.getBytes()));
    }

    static byte[] decryptKeyed(String base64) throws Exception {
        Cipher c = Cipher.getInstance(qeiglʻˑﹳٴˈﹳˎיﹳᴵᵎᐧייʼـˑᵢˏRqJVv());
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KeyProvider.keys[0].getBytes(),
                LYDdtיˎˏˊʿˈﹳـיﹳᵢᴵʽᵢˋᵔHbaYh()));
        return c.doFinal(Base64.decode(base64.getBytes()));
    }

    static String hex(String algorithm, byte[] data) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(data));
    }

    @Test
    public void encodingsCiphersAndDigestsWork() throws Exception {
        byte[] data = new byte[100];
        new Random(1).nextBytes(data);
        assertEquals(java.util.Base64.getEncoder().encodeToString(data), Base64.encodeToString(data));
        String lines = WrappingBase64.encode(data, "UTF-8");
        assertEquals(java.util.Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(data), lines);
        assertArrayEquals(data, WrappingBase64.decode(lines.getBytes()));
        assertArrayEquals(data, Base64.decode(lines.getBytes()));

        String k = "0123456789abcdef";
        assertArrayEquals(data, AesCipher.decrypt(k, k, AesCipher.encrypt(k, k, data)));
        assertArrayEquals(data, openEnvelope(SymmetricCrypto.encryptToString(
                SymmetricCrypto.generateKey(), SymmetricCrypto.generateIv(), data)));
        assertArrayEquals(data, decryptKeyed(KeyedCipher.encryptToBase64(1, data)));
        assertEquals("", KeyedCipher.encryptToBase64(0, data));
        assertEquals("", KeyedCipher.encryptToBase64(KeyProvider.keys.length + 1, data));
        byte[] big = new byte[600];
        byte[] rsa = RsaCipher.encrypt(false, KeyProvider.getKey(), big);
        assertEquals(3 * 256, rsa.length);
        assertArrayEquals(big, RsaCipher.decrypt(true, privateKey(), rsa));

        assertEquals(hex(byteDigesterAlgorithm(), data), ByteDigester.digest(data));
        assertEquals(hex(providerDigestAlgorithm(), data), DigestProvider.digest(data));
        File f = Files.write(Files.createTempFile("dig", null), data).toFile();
        assertEquals(hex(resolveMenu(), data), DigestProvider.digest(f));
        assertEquals(hex(digestAlgorithm(), data).toUpperCase(), HashHelper.hash(data, true));
        assertEquals(hex(app2.strings.StringDecoder.StringTable.PIDseˑᐧʽᵢʻﹳיʻʿˎᵔˈᵢᴵיᐧAiyrb(), data),
                HexFormat.of().formatHex(DigestUtil.digest(data)));
    }

    @Test
    public void paddingInvalidInputAndFallbacks() throws Exception {
        for (int n = 1; n <= 3; n++) {
            byte[] d = Arrays.copyOf(new byte[]{(byte) 0xFB, 0x41, 0x7F}, n);
            String padded = Base64.encodeToString(d);
            assertEquals(java.util.Base64.getEncoder().encodeToString(d), padded);
            assertEquals(padded, WrappingBase64.encode(d, "UTF-8"));
            assertArrayEquals(d, Base64.decode((padded + " \r\n").getBytes()));
            assertArrayEquals(d, WrappingBase64.decode(padded.getBytes()));
        }
        assertNull(Base64.decode("QQ*=".getBytes()));
        assertEquals(0, WrappingBase64.decode("QQ".getBytes()).length);
        assertEquals("0a:ff:", HashHelper.toHex(new byte[]{0x0A, (byte) 0xFF}, ":", false));
        assertEquals("", ByteDigester.digest(null));
        assertEquals("", DigestProvider.digest(new File(System.getProperty("java.io.tmpdir"))));
    }
}
