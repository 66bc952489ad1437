package host;

import android.net.Uri;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The device's media part, for the start host and the tests that play media: Robolectric's MediaPlayer knows no
 * media of its own. A source the app hands it that exists (a file, an asset of the app named by
 * file:///android_asset/..., an http(s) URL that its server answers) plays: it prepares, reports its position and
 * completes after DURATION_MS, as nothing is decoded here. An empty or missing source fails in setDataSource with
 * an IOException, as on a device. Robolectric resets this between tests: install it in each.
 */
public final class DeviceMedia {
    public static final int DURATION_MS = 60_000;
    private static final String ASSETS = "file:///android_asset/";

    private DeviceMedia() {
    }

    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String name = name(source);
            if (!exists(name)) throw DeviceMedia.<RuntimeException>raise(new FileNotFoundException(name));
            return new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0);
        });
    }

    private static boolean exists(String name) {
        if (name.isEmpty()) return false;
        if (name.startsWith(ASSETS)) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name.substring(ASSETS.length()))) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        Uri uri = Uri.parse(name);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(name).openConnection();
                connection.setConnectTimeout(2000);
                connection.setReadTimeout(2000);
                boolean found = connection.getResponseCode() == 200;
                connection.disconnect();
                return found;
            } catch (IOException e) {
                return false;
            }
        }
        return new File("file".equals(uri.getScheme()) ? uri.getPath() : name).exists();
    }

    /** The path or URL the app set; Robolectric keeps it in a private field. */
    private static String name(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Throws a checked exception (the IOException of setDataSource) through the provider, which declares none. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException raise(Throwable e) throws T {
        throw (T) e;
    }
}
