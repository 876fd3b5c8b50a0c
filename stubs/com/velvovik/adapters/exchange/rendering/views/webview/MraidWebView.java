// Stand-in for the exchange ad SDK's MRAID web view (its source is not in the build): its bridge to the page's MRAID state.
package com.velvovik.adapters.exchange.rendering.views.webview;

import android.content.Context;
import android.webkit.WebView;

public class MraidWebView extends WebView {
    public static class Properties {
        /** The exposure last sent to the page. */
        public String lastExposure;
    }

    public class Controller {
        public final Properties properties = new Properties();

        public void evaluateJs(String script) {
            evaluateJavascript(script, null);
        }
    }

    public class MraidInterface {
        public final Controller controller = new Controller();
    }

    public class Bridge {
        public MraidInterface mraidInterface = new MraidInterface();
    }

    public final String logTag = "MraidWebView";
    public Bridge bridge = new Bridge();

    public MraidWebView(Context context) {
        super(context);
    }

    /** Tells the page it is now expanded. */
    public void initMraidExpanded() {
        bridge.mraidInterface.controller.evaluateJs("mraid.onStateChange('expanded');");
    }
}
