// Stand-in for ExoPlayer's analytics collector and playback-stats listener; not served here.
package analytics

import holders.PendingValue
import player.PlayerApi

interface AnalyticsObserver

class EventTimeInfo(@JvmField val timeline: Any?, @JvmField val mediaPeriodId: Any?)

class EventDispatcherHub {
    @JvmField val eventTimes = HashMap<Int, EventTimeInfo>()
}

class MetricsReporter : AnalyticsObserver {
    class Sessions {
        fun sessionIdFor(timeline: Any?, periodId: Any?): String = "$timeline/$periodId"
    }

    @JvmField val sessions = Sessions()
    @JvmField var pendingVideo: PendingValue? = null
    @JvmField var pendingAudio: PendingValue? = null
    @JvmField var pendingText: PendingValue? = null
    @JvmField val received = ArrayList<Any>()

    fun onEvents(player: PlayerApi, events: Any) {
        received.add(events)
    }
}

/** An analytics event's time and where in the timeline it happened. */
class EventTime(realtimeMs: Long)
