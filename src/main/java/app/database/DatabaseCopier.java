package app.database;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DatabaseCopier {
    /**
     * Copies the raw resource into the app's database path only once. An existing file there is
     * never overwritten.
     */
    public void copyFromRawResource(Context context, String databaseName, int rawResourceId) {
        File databaseFile = context.getDatabasePath(databaseName);

        if (databaseFile.exists()) {
            return;
        }
        InputStream inputStream = context.getResources().openRawResource(rawResourceId);
        // On a fresh install the databases folder does not exist yet.
        databaseFile.getParentFile().mkdirs();

        // Both streams are closed however the copy ends.
        try (inputStream; FileOutputStream fileOutputStream = new FileOutputStream(databaseFile)) {
            // Copies 1 KB at a time until read reports the end of the stream.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // A partial copy left here would pass for the whole database on the next start.
            databaseFile.delete();
        }
    }
}
