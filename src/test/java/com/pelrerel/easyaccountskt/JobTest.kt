package com.pelrerel.easyaccountskt

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.accounts.AccountRepository
import com.google.firebase.FirebaseApp
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.database.AppDatabase
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executors

/** The host's part for job tests: Firebase and WorkManager as the device has them, a fresh database, intro seen. */
abstract class JobTest {
    protected val app = RuntimeEnvironment.getApplication()
    protected val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun host() {
        FirebaseApp.initializeApp(app)
        // A fresh process: the remote config is loaded again by the app's own fetch.
        MyApp.isRemoteConfigLoaded = false
        MyApp.fallbackState.value = false
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        AppDatabase.INSTANCE = null
        AccountRepository.instance = null
        AccountRepository.getInstance(app)
        prefs.edit().putBoolean("IsFirstTimeLaunch", false).commit()
        // FileProvider keeps the folders of the first test's application; each test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Room refuses blocking reads and writes on the main thread, so they run on another one, as in the app. */
    protected fun <T> io(block: () -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try { return executor.submit<T> { block() }.get() } finally { executor.shutdown() }
    }

    /** Lets the main looper's clock move on, as on a device, until [done] holds (or about thirty seconds pass). */
    protected fun idle(times: Int = 20) = repeat(times) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }

    protected fun idleUntil(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
    }

    protected fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    protected fun findText(v: View, text: String): TextView? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
