package converter

import androidx.room.TypeConverter
import java.util.Date

/** Room stores a Date as its epoch millis (the SQL divides by 1000 for 'unixepoch'). */
object DateConverter {
    @TypeConverter
    @JvmStatic
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    @JvmStatic
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
