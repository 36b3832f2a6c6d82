package app.ledger.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** A note kept for a date; the calendar marks the dates that have one. */
@Entity
data class ReminderItem(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var date: Date? = null,
    var comments: String = ""
)
