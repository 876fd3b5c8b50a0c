// Stand-in for the ad-mediation SDK's HTTP request (its source is not in the build). A bid request is sent with OkHttp to the bid server that the system property bid.server names (e.g. http://127.0.0.1:8080), which takes the place of the URL's host; with none set, or one off this machine, it fails. The exchange's network task sends its bid requests through send. Other requests are not sent here.
package com.velvovik.internal.services;

import com.velvovik.sdk.base.CASHandler;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {
    public static final String SERVER_PROPERTY = "bid.server";

    /** Gets the response, on a background thread. */
    public interface Handler {
        void onHttpResponse(int code, String body);

        void onHttpFailure(Throwable error);
    }

    private Request.Builder request;
    private Handler handler;

    public HttpRequest() {
    }

    public HttpRequest(Request.Builder request, Handler handler, boolean background) {
        this.request = request;
        this.handler = handler;
    }

    public void url(String url) {
    }

    public void method(String method, Object body) {
    }

    public void execute() {
        CASHandler.executor.execute(() -> {
            try (Response response = send(request.build())) {
                handler.onHttpResponse(response.code(), response.body() != null ? response.body().string() : "");
            } catch (Throwable e) {
                handler.onHttpFailure(e);
            }
        });
    }

    /** Sends the request to the bid server that bid.server names, in place of the URL's host; it must be on this machine. */
    public static Response send(Request built) throws IOException {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) throw new IOException("No bid server set (" + SERVER_PROPERTY + ")");
        HttpUrl target = HttpUrl.get(server);
        if (!InetAddress.getByName(target.host()).isLoopbackAddress()) throw new IOException(SERVER_PROPERTY + " is not on this machine");
        HttpUrl url = built.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return new OkHttpClient().newCall(built.newBuilder().url(url).build()).execute();
    }
}
