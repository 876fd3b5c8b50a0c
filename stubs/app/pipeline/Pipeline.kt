// Stand-in for the media player's item pipeline callbacks; not served here.
package app.pipeline

interface ItemSink {
    fun accept(item: Any?)
}

interface ItemTransform {
    fun apply(item: Any?): Any?
}

class PipelineItem(value: Any?)
