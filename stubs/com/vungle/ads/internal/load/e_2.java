// Stand-in for the Vungle SDK's asset download step (not served here): a finished download joins the loader's assets.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.n_2;

public final class e_2 {
    private e_2() {
    }

    public static void b(i_2 loader, n_2 asset) {
        loader.assets.add(asset);
    }
}
