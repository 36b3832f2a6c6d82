package search

import androidx.appcompat.widget.SearchView

/** A search box listener that acts on the submitted query (onQueryChanged); typing alone does nothing. */
interface SearchListener : SearchView.OnQueryTextListener {
    fun onQueryChanged(query: String?)

    override fun onQueryTextSubmit(query: String?): Boolean {
        onQueryChanged(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean = false
}
