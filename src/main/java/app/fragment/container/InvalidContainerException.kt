/*
 * Exception raised when a fragment is placed into a container view that cannot host it.
 */
package app.fragment.container

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A type of 1 selects the non-FragmentContainerView message; any other value selects the
 * fragment-tag message.
 */
class InvalidContainerException(fragment: Fragment, val container: ViewGroup, type: Int) :
        FragmentException(fragment, if (type == 1) "Attempting to add fragment $fragment to container $container which is not a FragmentContainerView" else "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container)
