package com.app.blrjk21;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import com.app.blrjk21.config.ApplicationConfig;
import com.app.blrjk21.config.DownloadConfig;
import com.app.blrjk21.config.NoticeConfig;
import com.app.blrjk21.config.StartConfig;
import com.app.blrjk21.config.UpdateConfig;
import com.app.blrjk21.config.page.AppConfig;
import com.app.blrjk21.config.page.HomeConfig;
import com.app.blrjk21.config.page.UserConfig;
import com.app.ui.activity.FirstActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import localserver.LocalServer;

/** Starts the stubs/ server on a copy of its data, points the app at it, and runs the main looper. */
public final class TestSupport {
    private TestSupport() {}

    /**
     * Set by startServer. stopServer clears server but not data, so readConfig keeps using the
     * last copy after a stop.
     */
    public static LocalServer server;
    public static File data;

    /** Copies stubs/data to a fresh folder, serves it and sets the app.server setting. */
    public static LocalServer startServer() throws IOException {
        // A new temp copy on every call, so tests can edit config.json and routes.properties
        // without touching stubs/data.
        Path dir = Files.createTempDirectory("stubdata");
        Path source = new File("stubs/data").toPath();
        try (Stream<Path> paths = Files.walk(source)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                // Files.walk visits a directory before its entries, so target folders exist before
                // their files are copied.
                Path target = dir.resolve(source.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        data = dir.toFile();
        try {
            // Android's own HTTP stack (android-all) for http URLs, as on a phone: Aria looks up
            // "Content-Length" in getHeaderFields(), which the JDK's stack keys case-sensitively.
            URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? new com.android.okhttp.HttpHandler() : null);
        } catch (Error alreadySet) {
            // Set once per JVM.
        }
        // Port 0 picks a free port, and the port is carried in url().
        server = LocalServer.start(0, data);
        System.setProperty("app.server", server.url());
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
        // Cleared so that a later test which starts no server does not reach a stopped one.
        System.clearProperty("app.server");
    }

    /** The served config.json (of the copy when a server runs, else of stubs/data) as a map. */
    public static HashMap<String, Object> readConfig() throws IOException {
        File file = new File(data != null ? data : new File("stubs/data"), "config.json");
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Gson fills an Object map with its defaults: numbers become Double and objects become
        // maps. setConfig writes them back the same way.
        return new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
    }

    /** Sets one value of the served config, e.g. setConfig("公告配置", "显示公告", "开启"). */
    @SuppressWarnings("unchecked")
    public static void setConfig(String section, String key, Object value) throws IOException {
        // The section must already exist; a missing one makes the put throw.
        HashMap<String, Object> config = readConfig();
        ((Map<String, Object>) config.get(section)).put(key, value);
        // Writes to the served copy, so an edit must come before the request that reads the
        // config.
        Files.write(new File(data, "config.json").toPath(),
                new GsonBuilder().setPrettyPrinting().create().toJson(config).getBytes(StandardCharsets.UTF_8));
    }

    /** Fills the config classes from the served config, as FirstActivity does once it has decrypted it. */
    public static void loadConfig() throws IOException {
        HashMap<String, Object> config = readConfig();
        // FirstActivity.config is set too, so code that reads the raw map sees the same data as
        // the config classes.
        FirstActivity.config = config;
        ApplicationConfig.init(config);
        StartConfig.init(config);
        UpdateConfig.init(config);
        NoticeConfig.init(config);
        DownloadConfig.init(config);
        HomeConfig.init(config);
        UserConfig.init(config);
        AppConfig.init(config);
    }

    /** Opens the main screen on the served config, as the splash hands over to it. */
    public static MainActivity startMain() throws IOException {
        loadConfig();
        externalStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition holds at once, so this runs the queued main-looper work once.
        waitFor(() -> true);
        return main;
    }

    /** The fragment of the given type that the activity shows. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Throws rather than returning null, so a missing fragment fails with its type name.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Gives the device external storage, which Environment.isExternalStorageManager needs under Robolectric. */
    public static File externalStorage() {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard");
        ShadowEnvironment.addExternalDir(dir.getPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 1 << 20 = 1,048,576 blocks each for the total, free and available counts.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20); // free space, which Aria checks
        try {
            // FileProvider keeps the roots it first read for the whole JVM; each test has its own storage.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return dir;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // Measured in real time, not looper time, because the server and other background threads
        // run on their own. The loop sleeps 20 ms between idles.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle, so work queued by the step that met the condition has run too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws a window's view tree into target/screens/NAME.png. */
    public static void snap(View root, String name) throws IOException {
        // A view not yet laid out has size 0, which createBitmap rejects, so at least 1x1 is used.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; an existing folder is fine for mkdirs.
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    public static void snap(Activity activity, String name) throws IOException {
        snap(activity.getWindow().getDecorView(), name);
    }
}
