/*
 * Keeps each subject's last task-creation choices (book id and table types) in SharedPreferences
 * as one JSON array under a single key. It loads them into a map keyed by subject id and saves
 * them back from that map.
 */
package com.veltadex.dictation.ui.model

import android.content.SharedPreferences
import com.veltadex.dictation.api.model.SubjectItem
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class CreateTaskConfig(
    val subject: SubjectItem,
    val lastBookId: Int,
    val lastTableTypes: List<TableType>
) {

    companion object {

        fun load(sp: SharedPreferences): Map<Int, CreateTaskConfig> {
            val result = mutableMapOf<Int, CreateTaskConfig>()

            val data = sp.getString("create_task_config", "[]") ?: "[]"
            val configList = Json.decodeFromString<List<CreateTaskConfig>>(data)

            for (i in configList) {
                // Subjects with no id all share key -1, so a later one replaces an earlier one;
                // duplicate ids keep the last config read.
                result[i.subject.id ?: -1] = i
            }

            return result
        }

        fun save(sp: SharedPreferences, configMap: Map<Int, CreateTaskConfig>) {
            val editor = sp.edit()

            // Only values are written; keys are rebuilt from subject ids by load.
            val configList = configMap.values.toList()
            val data = Json.encodeToString(configList)
            editor.putString("create_task_config", data)
            editor.apply()
        }
    }
}
