package app.sync

/**
 * A unique identifier for a WorkSpec, made of its `workSpecId` and `generation`.
 */
data class WorkGenerationalId(@JvmField val workSpecId: String, @JvmField val generation: Int)
