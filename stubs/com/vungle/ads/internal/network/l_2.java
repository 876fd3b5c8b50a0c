// Stand-in for the Vungle SDK's tracking client (not served here): no request is sent here, so a URL only leaves the queue.
package com.vungle.ads.internal.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class l_2 {
    public final List<String> pending = new CopyOnWriteArrayList<>();

    public static void a(l_2 client, String url) {
        client.pending.remove(url);
    }
}
