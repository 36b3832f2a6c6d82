package app.backup

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.Locale

// Upper-cases the first character of the text
val capitalizeFirst: (String) -> String = {
    it.replaceFirstChar { char -> char.uppercase() }
}

// Remote config settings: fetch at most once an hour
val remoteConfigSettingsInit: FirebaseRemoteConfigSettings.Builder.() -> Unit = {
    minimumFetchIntervalInSeconds = 3600L
}

/**
 * This and the next two lambdas take their argument and return Unit without using it.
 */
val ignoreCsvList: (List<*>) -> Unit = { list -> }

val ignoreAmount: (Double) -> Unit = { amount -> }

val ignoreList: (List<*>) -> Unit = { list -> }

// A simple lambda: returns a string label
val sectionLabel: (Int) -> String = { number: Int ->
    "Hello world from section: $number"
}
