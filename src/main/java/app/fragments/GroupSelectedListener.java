package app.fragments;

/**
 * Host of GroupsListFragment: a tapped group filters the host's list.
 */
public interface GroupSelectedListener {
}
