/*
 * Launches the launcher activity under Robolectric on a fixed 360×640 dp screen, after starting
 * Firebase and a test WorkManager by hand, and follows it into the first activity it starts. Each
 * screen reached is drawn into a bitmap, written as a PNG and its visible texts printed. When a
 * second screen appears, its DONE button is tapped and the main activity is built again from the
 * intent that tap starts.
 */
package com.pelrerel.easyaccountskt

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.FirebaseApp
import com.pelrerel.easyaccountskt.view.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (`mvn -q test -Dtest=Start`): does the host's part that Robolectric leaves out (the startup providers of
 * Firebase and WorkManager), launches the launcher activity as on a first launch, saves the intro to
 * target/screenshot-intro.png, taps its DONE, then saves the home screen to target/screenshot.png and prints the
 * visible texts of both.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        FirebaseApp.initializeApp(app)
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // setup() runs create, start and resume, so anything the activity starts on launch is
        // already recorded by its shadow.
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var next = shadowOf(activity).nextStartedActivity
        if (next != null) {
            // The started class is known only by name, so it is loaded reflectively and built with
            // that same intent, keeping its extras.
            val intro = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            show(intro, "target/screenshot-intro.png")
            findButton(intro.window.decorView, "DONE")?.performClick()
            next = shadowOf(intro).nextStartedActivity
            activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        }
        show(activity, "target/screenshot.png")
    }

    private fun show(activity: Activity, file: String) {
        // About a second of real time, in 50 steps of sleep then idle, so work finished on other
        // threads can post back to the main looper before drawing.
        repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        val root = activity.window.decorView
        // The size comes from the laid-out decor view, and createBitmap throws if the width or
        // height is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(file)
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath} (${root.width}x${root.height}) of ${activity.javaClass.simpleName}")
        printTexts(root)
    }

    /**
     * Searches depth-first in child order, and the first exact, case-sensitive text match wins.
     */
    private fun findButton(v: View, text: String): Button? {
        if (v is Button && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findButton(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * A hidden view is skipped along with its whole subtree, and empty texts are not printed.
     */
    private fun printTexts(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) println("text: ${v.javaClass.simpleName} \"${v.text}\"")
        if (v is ViewGroup) for (i in 0 until v.childCount) printTexts(v.getChildAt(i))
    }
}
