// Stand-in for ExoPlayer's analytics collector (its source is not in the build).
package analytics;

public interface AnalyticsCollector {
    Object eventTime();

    void send(Object eventTime, int eventType, Object event);
}
