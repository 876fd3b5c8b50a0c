// Stand-in for the media player's analytics listener, event timing and wrapped items; not served here.
package app.analytics

import app.pipeline.PipelineItem

interface AnalyticsCallback

class EventTiming(realtimeMs: Long)

class ItemWrapper(item: PipelineItem)
