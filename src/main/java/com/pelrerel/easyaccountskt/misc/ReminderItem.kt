package com.pelrerel.easyaccountskt.misc

/** A reminder as RemindersProcess reads it from the repository. */
data class ReminderItem(
    val reminderMessage: String,
    val notificationRequired: Boolean,
    val completed: Boolean,
    val interval: ReminderInterval,
    val createdTime: Long
)
