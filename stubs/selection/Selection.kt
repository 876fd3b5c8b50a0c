// Stand-in for the media player's track selections; not served here.
package selection

import collect.IndexedList
import collect.SequenceList

open class Selection
open class BaseSelection : Selection()

class SelectionDefinition(@JvmField val group: Any?, @JvmField val tracks: IntArray, @JvmField val type: Int)

interface SelectionFactory

class FixedSelection(@JvmField val track: Int, type: Int, group: Any?) : BaseSelection()

class AdaptiveTrackSelection(group: Any?, tracks: IntArray) : BaseSelection() {
    @JvmField var adaptationCheckpoints: SequenceList? = null

    companion object {
        /** One (empty) checkpoint list per definition. */
        @JvmStatic fun getAdaptationCheckpoints(definitions: Array<SelectionDefinition?>): IndexedList =
            IndexedList(definitions.map { collect.SequenceList(emptyList()) })
    }
}
