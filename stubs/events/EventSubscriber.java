// Stand-in for the Firebase components event subscriber: registers event handlers.
package events;

public interface EventSubscriber {
    void subscribe(EventHandler handler);
}
