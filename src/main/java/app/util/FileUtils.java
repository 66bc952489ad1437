/*
 * File helpers: the public Downloads path, a channel-based copy that reports success as a boolean,
 * and the last path segment of a URL.
 */
package app.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    public static final String getDownloadDirectory() {
        // Built from the storage root and DIRECTORY_DOWNLOADS; the directory is neither created
        // nor checked.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + '/' + Environment.DIRECTORY_DOWNLOADS;
    }
    /**
     * 文件复制
     * @param s 源文件
     * @param t 复制到的新文件
     */
    public static final boolean copyFile(final File s, final File t) {
        boolean isSuccess = false;
        // A null source or target returns false before touching the filesystem.
        if (s == null || t == null) {
            return false;
        }
        // An existing target is replaced, and the result of delete is not checked.
        if (t.exists()) {
            t.delete();
        }
        FileChannel in = null;
        FileChannel out = null;
        try {
            // A failure here is only logged; FileOutputStream below still tries to create the
            // file.
            t.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            in = new FileInputStream(s).getChannel();// 得到对应的文件通道
            out = new FileOutputStream(t).getChannel();// 得到对应的文件通道
            // 连接两个通道，并且从in通道读取，然后写入out通道；一次调用可能只传一部分，传完为止
            long size = in.size();
            for (long position = 0; position < size; ) {
                position += in.transferTo(position, size - position, out);
            }
            // Reached only after every byte has been transferred; any exception, including
            // FileNotFoundException for a missing source, leaves the result false.
            isSuccess = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    public static final String fileNameFromUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // With no slash the index is -1, so the whole url is returned; a trailing slash gives an
        // empty string, and "a/b/c.mp4?x=1" gives "c.mp4?x=1".
        int start = StringsKt.lastIndexOf(url, '/', StringsKt.getLastIndex(url), false);
        String str = url.substring(start + 1);
        Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).substring(startIndex)");
        return str;
    }
}
