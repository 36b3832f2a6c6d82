/*
 * Runs a four-slide intro. onCreate applies the Brand style before the intro's own setup, then
 * adds the slides in the order they are shown. Done and Skip lead to the same end: each sets the
 * IsFirstTimeLaunch preference to false and opens the main activity.
 */
package com.pelrerel.easyaccountskt.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroFragment
import app.backup.AppHelper

class WelcomeActivity : AppIntro() {

    public override fun onCreate(savedInstanceState: Bundle?) {

        this.theme.applyStyle(R.style.Brand, false)

        super.onCreate(savedInstanceState)

        addSlide(
            AppIntroFragment.newInstance(
                resources.getString(R.string.app_name), "Manage Customer Debits And Credits.",
                R.drawable.icon192,
                backgroundDrawable = R.drawable.illusdiary
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                "Calculate",
                "Calculate Invoices, Interest Details and Tax.",
                R.drawable.ic_report,
                backgroundDrawable = R.drawable.illuscalculate
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                "Share", "Share PDF and Excel.",
                R.drawable.ic_share,
                backgroundDrawable = R.drawable.illusdoc
            )
        )

        // The last slide has an empty description, leaving only its title and image.
        addSlide(
            AppIntroFragment.newInstance(
                "Let's Go", "", R.drawable.ic_paid,
                backgroundDrawable = R.drawable.illustodo
            )
        )

    }


    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)

        val UID = MyApp.uniqueUserId

        // apply() writes the flag asynchronously, so openMainActivity runs without waiting for the
        // disk write.
        val editor = AppHelper.getAppPreferences().edit()
        editor.putBoolean("IsFirstTimeLaunch", false)
        editor.apply()

        AppHelper.openMainActivity(this)
    }

    /**
     * Skipping marks the intro as seen, just as Done does.
     */
    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)

        val UID = MyApp.uniqueUserId

        val editor = AppHelper.getAppPreferences().edit()
        editor.putBoolean("IsFirstTimeLaunch", false)
        editor.apply()

        AppHelper.openMainActivity(this)
    }
}
