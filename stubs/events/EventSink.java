// Stand-in for an event sink, R8-merged into CrashlyticsTask (its source is not in the build).
package events;

public class EventSink {
}
