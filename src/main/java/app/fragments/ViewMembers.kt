package app.fragments

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows text in a short snackbar on this view. */
internal fun View.showSnackBar(text: String) = Snackbar.make(this, text, Snackbar.LENGTH_SHORT).show()
