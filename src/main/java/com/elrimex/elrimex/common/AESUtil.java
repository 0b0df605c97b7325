package com.elrimex.elrimex.common;

import android.util.Base64;

import com.elrimex.elrimex.util.LoggerUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a request field (a phone number, a password) with the key the server handed out, as
 * the protocol asks: AES/ECB/PKCS5Padding, the key's UTF-8 bytes cut or zero-padded to 16 bytes,
 * the result in Base64 without line breaks. Only the sending side is here.
 */
public class AESUtil {

    /** The encrypted text; "" when there is nothing to encrypt or it fails. */
    public static String encrypt(String plain, String key) {
        if (plain == null || plain.isEmpty() || key == null || key.isEmpty()) {
            return "";
        }
        try {
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            LoggerUtil.error(e);
            return "";
        }
    }
}
