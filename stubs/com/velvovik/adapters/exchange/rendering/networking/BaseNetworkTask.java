// Stand-in for the exchange ad SDK's network task (its source is not in the build): sends the request in the background through the mediation's HTTP request, to the bid server on this machine that bid.server names, and hands the answer to its handler on the main thread.
package com.velvovik.adapters.exchange.rendering.networking;

import android.os.AsyncTask;

import com.velvovik.internal.services.HttpRequest;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseNetworkTask extends AsyncTask<GetUrlParams, Void, BaseNetworkTask.Result> {
    /** Gets the answer to a request, or why there is none. */
    public interface ResponseHandler {
        void onResponse(int code, String body);

        void onError(String message);
    }

    static final class Result {
        int code;
        String body;
        String error;
    }

    private final ResponseHandler handler;

    public BaseNetworkTask(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    protected Result doInBackground(GetUrlParams... params) {
        GetUrlParams request = params[0];
        Result result = new Result();
        Request.Builder builder = new Request.Builder().url(request.url);
        if (request.userAgent != null) builder.header("User-Agent", request.userAgent);
        if ("POST".equals(request.requestType)) builder.post(RequestBody.create(MediaType.get("application/json"), request.queryParams));
        try (Response response = HttpRequest.send(builder.build())) {
            result.code = response.code();
            result.body = response.body() != null ? response.body().string() : "";
        } catch (Exception e) {
            result.error = request.name + " failed: " + e;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Result result) {
        if (handler == null) return;
        if (result.error != null) handler.onError(result.error);
        else handler.onResponse(result.code, result.body);
    }
}
