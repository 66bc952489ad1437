/*
 * Names a cache file as the 32-digit hex MD5 of the whole URL, query included, followed by the
 * extension of the URL's path.
 */
package app.player;

import com.danikula.videocache.file.FileNameGenerator;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names a cached audio file by the MD5 of its URL, keeping the URL's extension.
 */
public final class CacheFileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {
        String path = url.split("\\?")[0];
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // The extension is kept only when the last dot follows the last slash and spans at most
        // five characters: "/a/song.mp3?x=1" gives ".mp3".
        String extension = dot > slash && path.length() - dot <= 5 ? path.substring(dot) : "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            // %032x restores the leading zeros that BigInteger drops.
            return String.format("%032x", new BigInteger(1, digest)) + extension;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
