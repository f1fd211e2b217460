// Stand-in for the maker's separate library com.zenneren.mobile.ibilib, which can't be had here.
// It encrypts with AES under a key of its own and writes hex text; it cannot read values that the
// real library encrypted, so decryptData returns null for them (an empty text decrypts to "").
package com.zenneren.mobile.ibilib;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class IBISecurity {

    private static final SecretKeySpec KEY =
            new SecretKeySpec("stand-in key 128".getBytes(StandardCharsets.UTF_8), "AES");

    public String encryptData(String value, IBIEnvironment environment) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KEY);
            byte[] bytes = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Returns null for text that is not hex, has a wrong length or a bad padding. */
    public String decryptData(String text, IBIEnvironment environment) {
        try {
            if (text.length() % 2 != 0) {
                return null;
            }
            byte[] bytes = new byte[text.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, KEY);
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
