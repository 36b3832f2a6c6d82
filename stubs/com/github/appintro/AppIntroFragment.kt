// Stand-in for AppIntro (not served): one intro slide (title, image, description over a background
// drawable). Views are built in code.
package com.github.appintro

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

class AppIntroFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = requireContext()
        val pad = (24 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.setPadding(pad, pad, pad, pad)
        val background = args.getInt(ARG_BACKGROUND_DRAWABLE)
        if (background != 0) layout.setBackgroundResource(background)

        val title = text(args.getCharSequence(ARG_TITLE), 26f)
        title.setTypeface(title.typeface, Typeface.BOLD)
        layout.addView(title)
        val image = args.getInt(ARG_IMAGE_DRAWABLE)
        if (image != 0) {
            val imageView = ImageView(context)
            imageView.setImageResource(image)
            imageView.adjustViewBounds = true
            imageView.maxHeight = (200 * resources.displayMetrics.density).toInt()
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, pad, 0, pad)
            layout.addView(imageView, params)
        }
        layout.addView(text(args.getCharSequence(ARG_DESCRIPTION), 16f))
        return layout
    }

    private fun text(value: CharSequence?, size: Float): TextView {
        val view = TextView(requireContext())
        view.text = value
        view.textSize = size
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.WHITE)
        view.setShadowLayer(4f, 0f, 1f, Color.BLACK)
        return view
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "desc"
        private const val ARG_IMAGE_DRAWABLE = "drawable"
        private const val ARG_BACKGROUND_DRAWABLE = "bg_drawable"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            title: CharSequence? = null,
            description: CharSequence? = null,
            @DrawableRes imageDrawable: Int = 0,
            @DrawableRes backgroundDrawable: Int = 0
        ): AppIntroFragment {
            val fragment = AppIntroFragment()
            fragment.arguments = Bundle().apply {
                putCharSequence(ARG_TITLE, title)
                putCharSequence(ARG_DESCRIPTION, description)
                putInt(ARG_IMAGE_DRAWABLE, imageDrawable)
                putInt(ARG_BACKGROUND_DRAWABLE, backgroundDrawable)
            }
            return fragment
        }
    }
}
