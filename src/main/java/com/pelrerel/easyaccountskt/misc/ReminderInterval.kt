package com.pelrerel.easyaccountskt.misc

/** How often a reminder repeats; RemindersProcess deletes completed ONCE reminders. */
enum class ReminderInterval {
    ONCE
}
