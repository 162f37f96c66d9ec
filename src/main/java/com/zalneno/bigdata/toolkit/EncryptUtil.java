/*
 * Hashes a string, taken as UTF-8 with null treated as "", using SHA-1 or MD5, and renders the
 * digest as lowercase hex with two characters per byte. SHA-1 gives 40 characters and MD5 gives
 * 32.
 */
package com.zalneno.bigdata.toolkit;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密: SHA1 and MD5 digests of a UTF-8 string as lowercase hex.
 */
public class EncryptUtil {

    public static String SHA1(String str) {
        return digest("SHA-1", str);
    }

    public static String MD5(String str) {
        return digest("MD5", str);
    }

    private static String digest(String algorithm, String str) {
        if (str == null) {
            str = "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] bytes = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff makes the byte unsigned: byte -1 becomes 255, giving "ff",
                // while byte 10 gives "a", which the next step pads to "0a".
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Both algorithms and UTF-8 are required on every Java platform, so this is treated as
            // impossible and rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
