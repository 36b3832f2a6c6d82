package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One schema step, from [startVersion] to [endVersion]; kind is the step's index (0 = 1→2 …
 * 6 = 7→8). The statements of the old steps are not in this source tree, so a step changes
 * nothing and Room's schema check after it decides whether the opened database fits version 8.
 */
class VersionMigration(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
