/*
 * Hashes a string's UTF-8 bytes with the platform MessageDigest and writes the 20-byte result as
 * hex through a lookup table.
 */
package com.youcheng.publiclibrary.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 digest of strings, used to hash passwords before they are sent.
 */
public class SHA1 {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private SHA1() {
    }

    /**
     * Returns the SHA-1 of the UTF-8 bytes of {@code text} as 40 lower-case hex digits.
     */
    public static String hex_sha1(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            char[] hex = new char[hash.length * 2];
            for (int i = 0; i < hash.length; i++) {
                // The shift and mask split each byte into its high and low nibble, and the mask
                // also drops the sign bits. For example, byte 0xAB (-85) gives "a" and then "b".
                hex[i * 2] = HEX_DIGITS[(hash[i] >> 4) & 0x0f];
                hex[i * 2 + 1] = HEX_DIGITS[hash[i] & 0x0f];
            }
            return new String(hex);
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime provides SHA-1.
            throw new IllegalStateException(e);
        }
    }
}
