/*
 * Ties a WorkSpec id and generation to an integer system id.
 */
package app.sync

data class SystemIdInfo(
    @JvmField val workSpecId: String,
    @JvmField val generation: Int,
    @JvmField val systemId: Int
)
