// Stand-in for a result listener; not served here.
package app.results

class ResultEvent

interface ResultListener {
    fun onResult(event: ResultEvent)
}
