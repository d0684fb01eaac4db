package com.jalvelix.healthclub.util;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex digests: hash is the MD5 sent in place of a typed password, sha1 signs request fields.
 */
public class HashUtils {
    public static String hash(String text) {
        return digest("MD5", text, 32);
    }

    public static String sha1(String text) {
        return digest("SHA-1", text, 40);
    }

    private static String digest(String algorithm, String text, int length) {
        try {
            byte[] digestBytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(Charset.forName("UTF-8")));
            return String.format("%0" + length + "x", new BigInteger(1, digestBytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
