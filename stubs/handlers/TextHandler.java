// Stand-in for an ad SDK's text handler, merged into DispatchTask (its source is not in the build).
package handlers;

import java.util.function.Consumer;

public class TextHandler {
    public Consumer<String> sink;

    public static void handleText(TextHandler handler, String text) {
        if (handler.sink != null) handler.sink.accept(text);
    }
}
