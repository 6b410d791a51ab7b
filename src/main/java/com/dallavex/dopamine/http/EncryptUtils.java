/*
 * Produces lowercase hex MD5 digests of strings: signature puts SALT in front of the input before
 * hashing, while encoder hashes the input as is; both return null if MD5 is unavailable.
 */
package com.dallavex.dopamine.http;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {
    public static final String SALT = "<SIGNATURE_SALT>";

    public static String signature(String string) {
        try {
            StringBuffer buf = new StringBuffer();
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            string = SALT + string;
            // getBytes uses the platform default charset, so non-ASCII input hashes differently if
            // that charset differs.
            messagedigest.update(string.getBytes());
            byte ss[] = messagedigest.digest();
            for (byte byte0 : ss) {
                // Each digest byte is masked to 0–255 and left-padded to two hex digits, e.g. 0x0a
                // becomes "0a", giving a 32-character result.
                String str = Integer.toHexString(0xff & byte0);
                if (str.length() < 2) {
                    str = "0" + str;
                }
                buf.append(str);
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encoder(String string) {
        try {
            StringBuffer buf = new StringBuffer();
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(string.getBytes());
            byte ss[] = messagedigest.digest();
            for (byte byte0 : ss) {
                String str = Integer.toHexString(0xff & byte0);
                if (str.length() < 2) {
                    str = "0" + str;
                }
                buf.append(str);
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
