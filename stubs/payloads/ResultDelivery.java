// Stand-in for an ad SDK's result delivery, merged into DispatchTask (its source is not in the build).
package payloads;

import java.io.Serializable;
import java.util.function.Consumer;

public class ResultDelivery {
    public Consumer<Serializable> callback;

    public static void deliver(ResultDelivery delivery, Serializable result) {
        if (delivery.callback != null) delivery.callback.accept(result);
    }
}
