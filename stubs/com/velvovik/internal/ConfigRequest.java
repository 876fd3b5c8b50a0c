// Stand-in for the ad-mediation SDK's remote configuration request (its source is not in the build): the "remote" object of the mediation config file stands in for the server's answer.
package com.velvovik.internal;

import android.content.Context;
import android.util.Log;

import com.velvovik.internal.impl.InitManager;
import com.velvovik.internal.services.HttpRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class ConfigRequest implements Runnable {
    /** http: the request, once its body is built. */
    public static final class Client {
        public HttpRequest http;
    }

    public final Client client = new Client();
    private final InitManager manager;

    public ConfigRequest(Context context, InitManager manager) {
        this.manager = manager;
    }

    /** Builds the request for the app's CAS id and enabled ad types. */
    public void send(Context context, String casId, int enabledTypes) {
        HttpRequest request = new HttpRequest();
        request.url("https://config.example/Scr/config.php?platform=0&bundle=" + casId + "&hash=" + hash(casId));
        request.method("POST", "{\"types\":" + enabledTypes + "}");
        client.http = request;
    }

    /** Reads the answer from the config file and hands it to the manager; an unreadable file counts as a failed connection. */
    @Override
    public void run() {
        RemoteConfig config;
        String key;
        try {
            JSONObject answer = RemoteConfig.readFile().getJSONObject("remote");
            config = new RemoteConfig(answer);
            key = hash(answer.toString());
        } catch (Exception e) {
            Log.w("CAS.AI", "Initialization: remote configuration not read: " + e);
            manager.applyRemoteConfig(null, "Connection failed");
            return;
        }
        manager.applyRemoteConfig(config, key);
    }

    /** Hex SHA-1 of the text. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) out.append(String.format("%02x", b));
            return out.toString();
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode());
        }
    }
}
