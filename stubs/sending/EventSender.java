// Stand-in for Firebase's event sender (its source is not in the build).
package sending;

public class EventSender {
    public Object transport;
}
