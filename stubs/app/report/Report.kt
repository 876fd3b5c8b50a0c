// Stand-in for Crashlytics' report file entry and encoding; not served here.
package app.report

import java.nio.charset.Charset

class FileEntry(filename: String?, @JvmField val contents: ByteArray?)

object ReportEncoding {
    @JvmField val CHARSET: Charset = Charsets.UTF_8
}
