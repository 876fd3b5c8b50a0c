// Stand-in for a Chartboost SDK request queue (not served here): a() hands it a request.
package com.chartboost.sdk.impl;

import java.util.ArrayList;
import java.util.List;

public class h0_2 {
    public final List<e2_2> requests = new ArrayList<>();

    public static void a(h0_2 queue, e2_2 request) {
        queue.requests.add(request);
    }
}
