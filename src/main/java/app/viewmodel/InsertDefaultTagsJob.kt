/*
 * Seeds the settings DAO with 40 ColorLabel rows in one insertAll call. The first row is "No
 * Label" and the rest are tag1 through tag39, each paired with a hex colour string and given null
 * as its first constructor argument. MainViewModel.insertDefaultTags runs it from the caller's
 * coroutine.
 */
package app.viewmodel

import app.ledger.model.ColorLabel
import app.accounts.AccountRepository

class InsertDefaultTagsJob(private val holder: MainViewModel) {
    suspend fun run() {
        // Nothing here checks whether these labels already exist, so the result of a second run
        // depends on how insertAll handles conflicting rows. The rows reach insertAll in the order
        // listed. Adding, removing or renaming an entry changes the labels that every later run
        // inserts. A failure inside insertAll propagates to the suspend caller, because this
        // method does not catch it.
        AccountRepository.mAppDatabase.settingsDao().insertAll(
            listOf(
                ColorLabel(null, "#FFFFFF", "No Label"),
                ColorLabel(null, "#FFEBEE", "tag1"),
                ColorLabel(null, "#FFCDD2", "tag2"),
                ColorLabel(null, "#EF9A9A", "tag3"),
                ColorLabel(null, "#FCE4EC", "tag4"),
                ColorLabel(null, "#F8BBD0", "tag5"),
                ColorLabel(null, "#F48FB1", "tag6"),
                ColorLabel(null, "#F3E5F5", "tag7"),
                ColorLabel(null, "#E1BEE7", "tag8"),
                ColorLabel(null, "#CE93D8", "tag9"),
                ColorLabel(null, "#D1C4E9", "tag10"),
                ColorLabel(null, "#B39DDB", "tag11"),
                ColorLabel(null, "#C5CAE9", "tag12"),
                ColorLabel(null, "#9FA8DA", "tag13"),
                ColorLabel(null, "#BBDEFB", "tag14"),
                ColorLabel(null, "#90CAF9", "tag15"),
                ColorLabel(null, "#B3E5FC", "tag16"),
                ColorLabel(null, "#81D4FA", "tag17"),
                ColorLabel(null, "#B2EBF2", "tag18"),
                ColorLabel(null, "#80DEEA", "tag19"),
                ColorLabel(null, "#B2DFDB", "tag20"),
                ColorLabel(null, "#80CBC4", "tag21"),
                ColorLabel(null, "#C8E6C9", "tag22"),
                ColorLabel(null, "#A5D6A7", "tag23"),
                ColorLabel(null, "#DCEDC8", "tag24"),
                ColorLabel(null, "#C5E1A5", "tag25"),
                ColorLabel(null, "#F0F4C3", "tag26"),
                ColorLabel(null, "#E6EE9C", "tag27"),
                ColorLabel(null, "#FFF9C4", "tag28"),
                ColorLabel(null, "#FFF59D", "tag29"),
                ColorLabel(null, "#FFECB3", "tag30"),
                ColorLabel(null, "#FFE082", "tag31"),
                ColorLabel(null, "#FFE0B2", "tag32"),
                ColorLabel(null, "#FFCC80", "tag33"),
                ColorLabel(null, "#FFCCBC", "tag34"),
                ColorLabel(null, "#FFAB91", "tag35"),
                ColorLabel(null, "#D7CCC8", "tag36"),
                ColorLabel(null, "#BCAAA4", "tag37"),
                ColorLabel(null, "#BDBDBD", "tag38"),
                ColorLabel(null, "#B0BEC5", "tag39")
            )
        )
    }
}
