// Stand-in for Crashlytics' report JSON reader: custom attributes, events, frames and arrays.
package app.adapters

import android.util.JsonReader

object ReportJsonReader {
    class Entry(key: String, value: String)
    class Frame(pc: Long, @JvmField val symbol: String?, file: String?, offset: Long, importance: Int)
    class Record(timestamp: Long, type: String?)

    private fun fields(reader: JsonReader, read: (String) -> Boolean) {
        reader.beginObject()
        while (reader.hasNext()) if (!read(reader.nextName())) reader.skipValue()
        reader.endObject()
    }

    @JvmStatic fun parseEntry(reader: JsonReader): Entry {
        var key: String? = null
        var value: String? = null
        fields(reader) { when (it) { "key" -> key = reader.nextString(); "value" -> value = reader.nextString(); else -> return@fields false }; true }
        // With both properties absent this stub names only key, where Crashlytics names every
        // missing property in one message.
        return Entry(key ?: error("Missing required properties: key"), value ?: error("Missing required properties: value"))
    }

    @JvmStatic fun parseRecord(reader: JsonReader): Record {
        var timestamp = 0L
        var type: String? = null
        fields(reader) { when (it) { "timestamp" -> timestamp = reader.nextLong(); "type" -> type = reader.nextString(); else -> return@fields false }; true }
        return Record(timestamp, type)
    }

    @JvmStatic fun parseFrame(reader: JsonReader): Frame {
        var pc = 0L
        var symbol: String? = null
        var file: String? = null
        var offset = 0L
        var importance = 0
        fields(reader) {
            when (it) {
                "pc" -> pc = reader.nextLong()
                "symbol" -> symbol = reader.nextString()
                "file" -> file = reader.nextString()
                "offset" -> offset = reader.nextLong()
                "importance" -> importance = reader.nextInt()
                else -> return@fields false
            }
            true
        }
        // Absent fields stay 0 or null here, whereas Crashlytics rejects a frame lacking pc,
        // symbol, offset or importance.
        return Frame(pc, symbol, file, offset, importance)
    }

    @JvmStatic fun parseArray(reader: JsonReader, parser: JsonParser): List<Any?> {
        val items = ArrayList<Any?>()
        reader.beginArray()
        while (reader.hasNext()) items.add(parser.parse(reader))
        reader.endArray()
        return items
    }
}
