/*
 * Room database base class whose companion holds a migration object from schema version 2 to
 * version 3.
 */
package com.veltadex.dictation.data.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class AppDatabase : RoomDatabase() {

    companion object {
        private val migration_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
    }
}
