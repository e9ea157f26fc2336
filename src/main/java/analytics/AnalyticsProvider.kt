/*
 * Contract an analytics backend implements to receive and flush events.
 */
package analytics

interface AnalyticsProvider {

    fun logEvent(action: String, data: List<Pair<String, String>>)

    fun getSupportedActions(): Set<String>

    fun flush()
}
