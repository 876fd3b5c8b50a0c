// Stand-in for the Firebase components event handler: receives published events.
package events;

public interface EventHandler {
    void handle(Object event);
}
