package com.baidu.mtjstatsdk;

/**
 * Keys of this project: the AES keys KeyedCipher selects by index, and the RSA public key whose
 * private half only the collector holds.
 */
public final class KeyProvider {

    /**
     * 16 ASCII characters each, so getBytes() gives a 128-bit AES key.
     */
    public static final String[] keys = {
            "fMl7dvkKA7Gbj9WS"
    };

    /**
     * X.509 (SubjectPublicKeyInfo) encoding of a 2048-bit RSA public key, in base64.
     */
    private static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqZnM1JWrIhCzvZv+fFpuoi8HS5ZUOnkB" +
            "o5Z4ZJS2a8rxxBt8dqCr3fPTaPkjG5xIIJQs9wvlerq0LdOe2Vu/jiwGLLW362NfcLU/ZPEQhuDt" +
            "kXSTDn6iDkkwn0eXDEeN2HMBhiIAMs+F5pzcSUuPDIngdsE97cV++yF24akbxNgV/v4LlkPmE4Hs" +
            "Y/K+mymazuSUma/Pbd4azJMA0n1W0lmAO3YOxR6lEIwjK/ve1HsQ18fnWB2OsuOpQZGuDPJCrbWo" +
            "zFBxu8+QtiXQ0OmeH9EM/r7QnMYjGSe7R8Y4XLVLdEKLZa9F4bx7eWVFB0WGdHHvkkkZQ0shJMhr" +
            "VxR7QQIDAQAB";

    public static byte[] getKey() {
        return Base64.decode(PUBLIC_KEY.getBytes());
    }
}
