/*
 * Base runtime exception that keeps the fragment the failure concerns.
 */
package app.fragment.container

import androidx.fragment.app.Fragment

abstract class FragmentException(val fragment: Fragment, msg: String) : RuntimeException(msg)
