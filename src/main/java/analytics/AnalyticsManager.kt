/*
 * Keeps one shared analytics hub that forwards each event only to the providers listing that
 * action and flushes all of them. Its provider list starts with a Umeng provider and can grow
 * through addProvider.
 */
package analytics

import android.content.Context

class AnalyticsManager private constructor(context: Context) {
    private val providers: MutableList<AnalyticsProvider> = arrayListOf()

    fun flush(){
        providers.forEach {
            it.flush()
        }
    }

    fun dispatch(action: String, data: List<Pair<String, String>>) {
        providers.forEach {
            if (action in it.getSupportedActions()) {
                it.logEvent(action, data)
            }
        }
    }

    fun addProvider(provider: AnalyticsProvider) {
        providers.add(provider)
    }

    init {
        addProvider(UmengAnalyticsProvider(context))
    }

    companion object {
        @Volatile
        private var instance: AnalyticsManager? = null

        fun getInstance() = instance

        /**
         * The volatile read skips the lock once an instance exists, and the second check inside
         * the lock stops two racing threads from each building one. getInstance returns null until
         * this has run.
         */
        fun getOrCreate(context: Context) = instance ?: synchronized(this) {
            instance ?: AnalyticsManager(context).also { instance = it }
        }
    }
}
