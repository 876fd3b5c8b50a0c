// Stand-in for the Vungle SDK's ad loader (not served here): delivers the loaded advertisement and keeps the assets downloaded for it.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.n_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class i_2 {
    public Consumer<a_2> callback;
    public final List<n_2> assets = new CopyOnWriteArrayList<>();

    public static void a(i_2 loader, a_2 advertisement) {
        if (loader.callback != null) loader.callback.accept(advertisement);
    }
}
