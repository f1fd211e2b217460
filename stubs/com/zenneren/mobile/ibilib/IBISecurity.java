// Stand-in for the maker's separate library com.zenneren.mobile.ibilib, which can't be had here.
// It encrypts with AES under a key of its own and writes hex text; it cannot read values that the
// real library encrypted, so decryptData returns null for them (an empty text decrypts to "").
package com.zenneren.mobile.ibilib;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class IBISecurity {

    private static final SecretKeySpec KEY =
            new SecretKeySpec("stand-in key 128".getBytes(StandardCharsets.UTF_8), "AES");

    public String encryptData(String value, IBIEnvironment environment) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KEY);
            return HexFormat.of().formatHex(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    /** Returns null for text that is not hex, has a wrong length or a bad padding. */
    public String decryptData(String text, IBIEnvironment environment) {
        try {
            byte[] bytes = HexFormat.of().parseHex(text);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, KEY);
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
