/*
 * Mutable backup record holding a path, a name and a nullable selected flag, defaulting to empty
 * strings and false.
 */
package app.ledger

data class BackupPath(
    var path: String = "",

    var selected: Boolean? = false,

    /**
     * Name of backup
     */
    var name: String = ""
) {
    override fun toString(): String {
        return "BackupPathDTO(path=$path, selected=$selected, name=$name)"
    }
}
