/*
 * Both public constructors take the same two arguments, and their order picks the mode. Item first
 * gives mode 0; fragment first gives mode 1.
 */
package app.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ledger.model.CustomerTransaction

/**
 * (mode = 0) opens the item's attachment in an image viewer
 * (mode = 1) reports the item's id to the listener and closes the fragment
 * */
class ItemClickListener private constructor(private val fragment: ItemDetailFragment, private val item: CustomerTransaction, private val mode: Int): View.OnClickListener {

    constructor(item: CustomerTransaction, fragment: ItemDetailFragment) : this(fragment, item, 0)

    constructor(fragment: ItemDetailFragment, item: CustomerTransaction) : this(fragment, item, 1)

    override fun onClick(view: View?) {
        when(mode) {
            0-> {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // The attachment string is parsed as a URI, and the chooser lets the user pick any
                // app that views images.
                intent.setDataAndType(Uri.parse(item.attachment), "image/*");
                fragment.context?.startActivity(Intent.createChooser(intent, "View using"))
            }
            else -> {
                // Throws if the item's id is null, and the fragment is not dismissed in that case.
                fragment.listener?.onIndexSelected(item.id!!)
                fragment.dismiss()
            }
        }
    }

}
