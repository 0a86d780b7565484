// Stand-in for the secure-keys library, whose native decoder is not rebuilt: it looks a key up in
// ProcessedMap by the key's SHA-256 hex and returns the stored text as it stands ("" when unknown).
package com.u.securekeys;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SecureEnvironment {
    private SecureEnvironment() {
    }

    public static String getString(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            Object value = ProcessedMap.retrieve().get(hex.toString());
            return value == null ? "" : value.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
