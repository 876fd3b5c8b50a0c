// Stand-in for Firebase datatransport's critical-section unit of work; not served here.
package sync

interface CriticalWork {
    fun execute(): Any?
}
