/*
 * Logs each event and then sends it to Umeng's MobclickAgent, turning the key–value pairs into a
 * map. Through AnalyticsManager.dispatch, only action names in getSupportedActions reach it.
 */
package analytics

import android.content.Context
import logging.Logger
import com.umeng.analytics.MobclickAgent

class UmengAnalyticsProvider(
    context: Context
) : AnalyticsProvider {

    /**
     * Keeping the application context instead of the passed one means no Activity is retained by
     * the provider.
     */
    private val context = context.applicationContext
    override fun logEvent(action: String, data: List<Pair<String, String>>) {
        Logger.log("UmengAnalytics: onEvent $action with data $data")
        val eventData = mutableMapOf<String, String>()
        // Duplicate keys collapse and the last pair wins, so [(a,1),(a,2)] sends {a=2}.
        data.forEach {
            eventData[it.first] = it.second
        }
        // With no pairs, the overload without attributes is used.
        if (eventData.isEmpty()) {
            MobclickAgent.onEvent(context, action)
        } else {
            MobclickAgent.onEvent(context, action, eventData)
        }
    }

    override fun getSupportedActions(): Set<String> = setOf(
        "create_task",
        "finish_task",
        "request",
        "switch_control",
        "start_task",
        "delete_task",
        "reset_task",
        "create_custom_lesson",
        "edit_custom_lesson",
        "task_result_play_audio",
        "select_book",
        "select_grade",
        "read_weekly",
    )

    override fun flush() {
    }
}
