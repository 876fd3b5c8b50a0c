// Stand-in for an ad network's OpenRTB bid server, on loopback: each impression of a bid request gets a bid at the impression's floor, whose markup names the impression's placement (tagid). Point the SDK at it with the system property bid.server = url().
package bidserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class BidServer implements AutoCloseable {
    private final HttpServer server;

    public BidServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        int code = 200;
        byte[] out;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONArray imps = request.getJSONArray("imp");
            JSONArray bids = new JSONArray();
            for (int i = 0; i < imps.length(); i++) {
                JSONObject imp = imps.getJSONObject(i);
                JSONObject markup = new JSONObject().put("placement", imp.optString("tagid"));
                // Each impression gets a bid at its floor, or 0 when it has none, so this stub
                // never gives an OpenRTB no-bid answer (HTTP 204).
                bids.put(new JSONObject().put("id", "bid-" + (i + 1)).put("impid", imp.getString("id"))
                        .put("price", imp.optDouble("bidfloor", 0)).put("adm", markup.toString()));
            }
            out = new JSONObject().put("id", request.getString("id")).put("cur", "USD")
                    .put("seatbid", new JSONArray().put(new JSONObject().put("bid", bids))).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 400;
            out = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", code == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
