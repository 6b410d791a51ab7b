/*
 * Wraps EncryptUtils.signature so that a null result becomes a checked exception instead of a null
 * sign.
 */
package com.dallavex.dopamine.http;

/**
 * Signs request values: the "sign" parameter of the SMS-code request is the salted MD5 of its
 * input (EncryptUtils.signature).
 */
public class SignFilter {

    public static String encrypting(String s) throws Exception {
        String sign = EncryptUtils.signature(s);
        if (sign == null) {
            throw new Exception("MD5 not available");
        }
        return sign;
    }
}
