/*
 * Computes a one-shot message digest of a byte array with the algorithm named by a StringTable
 * entry; an unavailable algorithm is rethrown unchecked as a RuntimeException.
 */
package com.baidu.mtjstatsdk;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app2.strings.StringDecoder.StringTable;

public final class DigestUtil {



    /**
     * 计算数据的摘要
     * @param data 要进行摘要计算的数据
     * @return byte[] 计算好的摘要
     */
    public static byte[] digest(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance(StringTable.PIDseˑᐧʽᵢʻﹳיʻʿˎᵔˈᵢᴵיᐧAiyrb());
            return md.digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
