// Stand-in for Firebase Remote Config (not served here): values come from a JSON file.
package remoteconfig;

import androidx.emoji2.text.w_2;

import app.callbacks2.Dispatcher;
import configfetch.ConfigFetcher;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";
    public static final String DEFAULT_FILE = "stubs/remoteconfig/values.json";

    /** Runs fetches one at a time, in submission order. */
    public Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remoteconfig");
        t.setDaemon(true);
        return t;
    });
    public volatile w_2 settings = new w_2();

    /** Keeps the last fetch's status and time; none for a config made without one. */
    public final ConfigFetcher fetcher;

    public RemoteConfig() {
        this(null);
    }

    public RemoteConfig(ConfigFetcher fetcher) {
        this.fetcher = fetcher;
    }

    private volatile Map<String, Object> values = Collections.emptyMap();
    private volatile long lastFetchMillis;

    /** Reads the values file on the executor, unless the last fetch is younger than settings.b seconds. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task<Void> fetch() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        Date started = new Date();
        executor.execute(() -> {
            try {
                long now = System.currentTimeMillis();
                long minIntervalMillis = settings.b * 1000L;
                if (lastFetchMillis != 0 && now - lastFetchMillis < minIntervalMillis) {
                    source.setResult(null);
                    return;
                }
                values = readValues(new File(System.getProperty(FILE_PROPERTY, DEFAULT_FILE)));
                lastFetchMillis = now;
                source.setResult(null);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        if (fetcher != null) {
            // the fetch status and time are kept on the fetch thread, beside the fetch's own listeners
            source.getTask().continueWithTask(executor, (Continuation) new Dispatcher(20, fetcher, started));
        }
        return source.getTask();
    }

    /** Boolean value of a key; false when missing. */
    public boolean getBoolean(String key) {
        Object value = values.get(key);
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        String text = value.toString().trim().toLowerCase();
        if (text.equals("true") || text.equals("1") || text.equals("yes") || text.equals("on")) {
            return true;
        }
        if (text.equals("false") || text.equals("0") || text.equals("no") || text.equals("off") || text.isEmpty()) {
            return false;
        }
        // Firebase returns false here and also accepts t, y, f and n, while this stub throws
        // instead.
        throw new IllegalArgumentException("Value of \"" + key + "\" is not a boolean: " + value);
    }

    /** Long value of a key; 0 when missing. */
    public long getLong(String key) {
        Object value = values.get(key);
        if (value == null) {
            return 0L;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            // Firebase returns 0 for a value it cannot parse, while this stub throws.
            throw new IllegalArgumentException("Value of \"" + key + "\" is not a long: " + value, e);
        }
    }

    private static Map<String, Object> readValues(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        try {
            JSONObject json = new JSONObject(text);
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                if (value != JSONObject.NULL) {
                    map.put(key, value);
                }
            }
            return Collections.unmodifiableMap(map);
        } catch (org.json.JSONException e) {
            throw new IOException("Bad remote config file " + file + ": " + e.getMessage(), e);
        }
    }
}
