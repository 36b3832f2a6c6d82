/*
 * Sets up process-wide state when the application starts: it opens shared preferences, restores or
 * creates a per-install user id and counters, registers ad test devices and starts a remote config
 * fetch. Results go into companion fields that other code reads directly, so each value keeps its
 * starting default until the asynchronous fetch completes successfully. fallbackState turns true
 * once that fetch finishes, whether it loaded or failed, which is the signal for anything waiting
 * on the config.
 */
package com.pelrerel.easyaccountskt.misc

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pelrerel.easyaccountskt.BuildConfig
import com.pelrerel.easyaccountskt.R
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import app.backup.AppHelper
import prefs.PrefsHelper
import java.util.UUID

class MyApp : Application() {
    companion object {
        //These variables are accessed globally
        const val tag = "MyApp"
        /**
         * Overwritten from remote config when the fetch succeeds; the catch block below resets
         * most config values but leaves this one and defaultTitle as they were.
         */
        var maxRetryCount: Int = 5
        var defaultAdLimit: Int = 20
        var registrationToken: String=""
        var isAdEnabled = false
        var isRemoteConfigLoaded = false
        var defaultFontSize = 25
        var adConfig: RewardedAd? = null
        /**
         * Assigned first thing in onCreate; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sharedPreferences: SharedPreferences
        var isFirstLaunch: Boolean = false
        var uniqueUserId: String? = ""
        var pdfCount: Int = 0
        var fullScreenCount:Int=0
        var defaultTitle = ""
        var isDebugMode = BuildConfig.DEBUG
        var isConfigActive = false
        var isPremiumUser = false
        var isBackupEnabled = false
        var adIntervalCount = 20
        val premiumState = MutableLiveData(false)
        /**
         * Starts false and is posted true after the remote config attempt, from either the
         * completion listener or the catch block.
         */
        val fallbackState = MutableLiveData(false)
        val loadingState = MutableLiveData(false)

    }
    override fun onCreate() {
        super.onCreate()
        sharedPreferences = this.getSharedPreferences(
            PrefsHelper.getPrefsName(this),
            Context.MODE_PRIVATE
        )
        MobileAds.initialize(this)
        AppHelper.getAppPreferences().getBoolean("isPrimeUser", false)
        uniqueUserId = AppHelper.getAppPreferences().getString("UniqueUserId", "")
        pdfCount = AppHelper.getAppPreferences().getInt("PdfCount", 0)
        fullScreenCount = AppHelper.getAppPreferences().getInt("FullScreenCount", 0)
        // The stored default is an empty string, so only a launch with no saved id reaches this
        // branch; the new id is saved so later launches read it back instead of generating
        // another.
        if (uniqueUserId.isNullOrEmpty()) {
            // Generate a unique identifier (UUID) for the user
            uniqueUserId = UUID.randomUUID().toString()
            AppHelper.getAppPreferences().edit().putString("UniqueUserId", uniqueUserId).apply()
        }

        val testDevices = listOf("7E02D408156BE28D25C3277988980B92")
        //audience network test ids
        AdSettings.addTestDevice("be848bb9-d491-412a-a2ba-b9646c15fda4")
        AdSettings.addTestDevice("69d1c00c-9d94-411f-ac9a-a3014d2acac8")
        AdSettings.addTestDevice("bc54c266-3d87-43cf-9b77-23b987c1e749")
        AdSettings.addTestDevice("38884797-f331-44c0-be60-14076683ac8a")
        // Set the test devices.
        val requestConfiguration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDevices).build()
        MobileAds.setRequestConfiguration(requestConfiguration)
        //remote config
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Seconds between allowed fetches: 60000 s (about 16.7 hours) in debug builds and
            // 432000 s (5 days) otherwise.
            minimumFetchIntervalInSeconds = (if (isDebugMode) 60000 else 432000).toLong()
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        try {
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener() { task: Task<Boolean> ->
                    if (task.isSuccessful) {
                        val value = remoteConfig.getString("families")
                        Log.i("families", value)
                        isAdEnabled = remoteConfig.getBoolean("is_ad_enabled")
                        // The config Long is narrowed to Int; values far above Int range would
                        // wrap.
                        defaultAdLimit = remoteConfig.getLong("ad_limit").toInt()
                        defaultTitle = remoteConfig.getString("title")
                        defaultFontSize = remoteConfig.getLong("font_size").toInt()
                        isBackupEnabled = remoteConfig.getBoolean("is_backup_enabled")
                        // Retry and interval counts come as doubles and toInt truncates, so 3.9
                        // becomes 3.
                        maxRetryCount = remoteConfig.getDouble("retry_count").toInt()
                        adIntervalCount = remoteConfig.getDouble("ad_interval_count").toInt()
                        isConfigActive = remoteConfig.getBoolean("is_config_active")
                        registrationToken = remoteConfig.getString("registration_token")
                        isRemoteConfigLoaded = true
                        // An empty title from config is replaced with "1", so a successful fetch
                        // never leaves defaultTitle empty.
                        if (defaultTitle.isEmpty()) {
                            defaultTitle = "1"
                        }
                        Log.i("remote", "Config params updated: $isAdEnabled $defaultAdLimit")
                    }
                    // The fetch has completed, loaded or failed (offline): what waits for the config goes on.
                    fallbackState.postValue(true)
                }
        } catch (e: Exception) {
            // Only an exception thrown while starting the fetch lands here, because the listener
            // runs later, outside this try. The values go back to the companion's starting values.
            isAdEnabled = false
            defaultAdLimit = 20
            defaultFontSize = 25
            isBackupEnabled = false
            isConfigActive = false
            registrationToken=""
            adIntervalCount = 20
            isRemoteConfigLoaded = false
            //signals that the remote config failed to load
            fallbackState.postValue(true)
        }

    }


}
