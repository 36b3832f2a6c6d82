// Stand-in for Firebase core KTX (not served): the `Firebase` entry object the extensions hang on.
package com.google.firebase.ktx

import android.content.Context
import com.google.firebase.FirebaseApp

object Firebase

val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()

fun Firebase.initialize(context: Context): FirebaseApp? = FirebaseApp.initializeApp(context)
