/*
 * One shared instance decodes through android.util.Base64 with DEFAULT flags; malformed input
 * throws IllegalArgumentException.
 */
package app.core;

import android.util.Base64;

/**
 * Decodes standard Base64 text (line breaks allowed).
 */
public final class Base64Codec {
    private static final Base64Codec INSTANCE = new Base64Codec();

    private Base64Codec() {
    }

    public static Base64Codec getInstance() {
        return INSTANCE;
    }

    public byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
