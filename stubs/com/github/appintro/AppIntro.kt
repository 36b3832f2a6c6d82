// Stand-in for AppIntro (not served): a small intro screen. The subclass adds slides with addSlide();
// Skip, Next and Done (Done in place of Next on the last slide) call onSkipPressed/onDonePressed.
// Views are built in code.
package com.github.appintro

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class AppIntro : AppCompatActivity() {
    private val slides = mutableListOf<Fragment>()
    private var current = 0
    private val containerId = View.generateViewId()
    private lateinit var skipButton: Button
    private lateinit var nextButton: Button
    private lateinit var doneButton: Button
    private lateinit var indicator: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        current = savedInstanceState?.getInt(STATE_CURRENT) ?: 0

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val container = FrameLayout(this)
        container.id = containerId
        root.addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))

        val bar = LinearLayout(this)
        bar.orientation = LinearLayout.HORIZONTAL
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.setBackgroundColor(Color.rgb(33, 33, 33))
        skipButton = barButton("SKIP") { onSkipPressed(currentSlide()) }
        indicator = TextView(this)
        indicator.gravity = Gravity.CENTER
        indicator.setTextColor(Color.WHITE)
        nextButton = barButton("NEXT") { showSlide(current + 1) }
        doneButton = barButton("DONE") { onDonePressed(currentSlide()) }
        bar.addView(skipButton)
        bar.addView(indicator, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(nextButton)
        bar.addView(doneButton)
        root.addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        setContentView(root)
        updateBar()
    }

    private fun barButton(text: String, onClick: () -> Unit): Button {
        val button = Button(this)
        button.text = text
        button.setTextColor(Color.WHITE)
        button.setBackgroundColor(Color.TRANSPARENT)
        button.setOnClickListener { onClick() }
        return button
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT, current)
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
        if (slides.size - 1 == current) showSlide(current)
        updateBar()
    }

    private fun currentSlide(): Fragment? = slides.getOrNull(current)

    private fun showSlide(index: Int) {
        if (index !in slides.indices) return
        current = index
        supportFragmentManager.beginTransaction().replace(containerId, slides[index]).commit()
        updateBar()
    }

    private fun updateBar() {
        if (!::indicator.isInitialized) return
        val last = current >= slides.size - 1
        nextButton.visibility = if (last) View.GONE else View.VISIBLE
        doneButton.visibility = if (last) View.VISIBLE else View.GONE
        indicator.text = if (slides.isEmpty()) "" else "${current + 1} / ${slides.size}"
    }

    protected open fun onSkipPressed(currentFragment: Fragment?) {
    }

    protected open fun onDonePressed(currentFragment: Fragment?) {
    }

    private companion object {
        const val STATE_CURRENT = "appintro_current_slide"
    }
}
