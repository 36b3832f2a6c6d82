/*
 * Holds a logging tag built with WorkManager's Logger prefix.
 */
package app.work

import androidx.work.Logger

object WorkerTags {
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
