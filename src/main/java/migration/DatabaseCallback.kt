package migration

import androidx.room.RoomDatabase

/** Registered on the database builder; the app seeds nothing when the database is created. */
class DatabaseCallback : RoomDatabase.Callback()
