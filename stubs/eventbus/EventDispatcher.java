// Stand-in for the Firebase components event bus: keeps handlers and delivers published events.
package eventbus;

import events.EventHandler;
import events.EventSubscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher implements EventSubscriber {
    private final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    @Override
    public void subscribe(EventHandler handler) {
        if (handler == null) {
            throw new NullPointerException("handler");
        }
        handlers.add(handler);
    }

    public void removeHandler(EventHandler handler) {
        handlers.remove(handler);
    }
}
