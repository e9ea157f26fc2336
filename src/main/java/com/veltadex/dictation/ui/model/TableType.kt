/*
 * Lists table kinds by the name used in API data. It converts API strings to constants and
 * constants to localized labels from string resources.
 */
package com.veltadex.dictation.ui.model

import android.content.res.Resources
import com.veltadex.dictation.R

enum class TableType(val apiName: String) {
    Unknown(""),
    Know("literacy"),
    Write("writing"),
    /**
     * Constant names can differ from API names, e.g. Words is "multi" and Bold is "black".
     */
    Words("multi"),
    Important("important"),
    Unimportant("unimportant"),
    Bold("black"),
    Asterisk("asterisk"),
    Normal("normal");

    companion object {

        /**
         * Scans all constants comparing apiName; a null or unmatched name returns Unknown.
         */
        fun fromApiName(apiName: String?): TableType {
            for (type in TableType.values()) {
                if (type.apiName == apiName) {
                    return type
                }
            }

            return Unknown
        }
    }

    /**
     * Unknown has no string resource, so it falls to the else branch and gets an empty label.
     */
    fun displayName(resources: Resources): String {
        return when (this) {
            Know -> resources.getString(R.string.label_table_know)
            Write -> resources.getString(R.string.label_table_write)
            Words -> resources.getString(R.string.label_table_words)
            Important -> resources.getString(R.string.label_table_important)
            Unimportant -> resources.getString(R.string.label_table_unimportant)
            Bold -> resources.getString(R.string.label_table_bold)
            Asterisk -> resources.getString(R.string.label_table_asterisk)
            Normal -> resources.getString(R.string.label_table_normal)
            else -> ""
        }
    }
}
