package app.sync

/** What AppUtils.onResult is given; its callers use no member of it. */
interface ResultHandler
