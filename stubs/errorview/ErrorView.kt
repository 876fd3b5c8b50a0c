// Stand-in for the layout library's error counter and details overlay; not served here.
package errorview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class ErrorCollector {
    @JvmField val observers = LinkedHashSet<(Any?, Any?) -> Any?>()
    @JvmField var errors: List<Throwable> = emptyList()
    @JvmField var warnings: List<Throwable> = emptyList()
    @JvmField val reported = ArrayList<Throwable>()

    /** Splits what was reported into errors and warnings (warnings are marked by their message). */
    fun refresh() {
        errors = reported.filter { it.message?.startsWith("warning") != true }
        warnings = reported.filter { it.message?.startsWith("warning") == true }
    }
}

class ErrorCollectors {
    private val collectors = HashMap<Pair<String, String?>, ErrorCollector>()
    fun getOrCreate(tag: String, id: String?): ErrorCollector = collectors.getOrPut(tag to id) { ErrorCollector() }
}

/** kind 0 closes the details, kind 1 copies them; both go back through the controller. */
class ErrorViewAction(private val controller: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (controller as ErrorViewController).lastAction = kind
    }
}

class ErrorDetailsView(context: Context, onClose: () -> Unit, onCopy: () -> Unit) : FrameLayout(context) {
    @JvmField val textView = TextView(context)
    init { addView(textView) }
}

class ErrorViewController(@JvmField val root: ViewGroup) {
    @JvmField var currentState: ErrorViewState? = null
    @JvmField var counterContainer: ViewGroup? = null
    @JvmField var detailsView: ErrorDetailsView? = null
    @JvmField var lastAction = -1
}

class ErrorViewState(
    @JvmField val showDetails: Boolean,
    @JvmField val errorCount: Int,
    @JvmField val warningCount: Int,
    @JvmField val errorDetails: String,
    @JvmField val warningDetails: String
) {
    fun counterText(): String = when {
        errorCount > 0 && warningCount > 0 -> "$errorCount/$warningCount"
        errorCount > 0 -> "$errorCount"
        warningCount > 0 -> "$warningCount"
        else -> ""
    }
}

class ErrorViewBinder(@JvmField val collectorBinding: Binding) {
    /** a: the collectors, e: the open subscription, f: the observer. */
    class Binding(@JvmField var a: Any?, @JvmField var e: Any?, @JvmField var f: Any?)
}
