/*
 * Sets up process-wide services once, in a fixed order, when the application starts. onCreate
 * initializes Firebase and Crashlytics, then Joda time, then stores the static instance. It then
 * sets the ad SDK's privacy flags and starts the SDK, builds the dependency container and
 * registers two notification channels. It runs the container's startup tasks last, because they
 * need the finished container.
 */
package com.tb.mobiclean

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.AppInitializer
import app.di.AppContainer
import app.state.CleanModeStore
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import net.danlew.android.joda.JodaTimeInitializer

class App : Application() {
    /**
     * Assigned in initAppContainer during onCreate, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appContainer: AppContainer

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        private lateinit var sInstance: App

        /**
         * Returns the instance stored in onCreate; a call made before that assignment throws
         * UninitializedPropertyAccessException.
         */
        fun requireInstance(): App {
            return sInstance
        }
    }

    private fun createChannel(channelId: String, withSound: Boolean) {
        // NotificationChannel exists only from API 26, so older devices return here without
        // creating a channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val channelName = getString(R.string.channel_name)
        val channelDescription = getString(R.string.channel_description)

        NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH).apply {
            description = channelDescription
            // Passing null sound and null attributes makes the channel silent; when withSound is
            // true the channel keeps its default sound.
            if (!withSound) {
                setSound(null, null)
            }

            /* Register the channel with the system. You can't change the importance
             * or other notification behaviors after this. */
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(this)
        }
    }


    override fun onCreate() {
        super.onCreate()

        // Firebase is initialized first because the analytics and Crashlytics instances fetched
        // after it depend on it.
        FirebaseApp.initializeApp(this)
        firebaseAnalytics = Firebase.analytics

        initCrashlytics()

        initJodaTime()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Code run by the Firebase and Joda steps above cannot use requireInstance yet; every step
        // after this line can.
        sInstance = this

        // Registers an observer on the store with an empty callback.
        CleanModeStore.INSTANCE.observeMode { }

        initAppLovin()

        initAppContainer()

        // Notification Channels
        createChannel("Default channel ID-6", false)
        // Both channels share the same name and description strings; they differ only in ID and
        // sound.
        createChannel("NOTIFICATION_CHANNEL_ID", true)

        // Has to run after initAppContainer, because runStartupTasks reads appContainer.
        runStartupTasks()
    }


    private fun initCrashlytics() {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.setCustomKey("is_debug", false)
    }

    private fun initAppContainer() {
        appContainer = AppContainer(this)
    }

    // AppLovin
    private fun initAppLovin() {
        // The privacy flags are applied before initializeSdk below: no user consent, not
        // age-restricted, and do-not-sell set to true.
        AppLovinPrivacySettings.setHasUserConsent(false, this)
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this)
        AppLovinPrivacySettings.setDoNotSell(true, this)
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        // The completion callback is empty, so nothing here waits for the SDK to finish
        // initializing.
        AppLovinSdk.getInstance(this).initializeSdk { configuration ->
        }
    }

    private fun initJodaTime() {
        // Starts the Joda initializer through androidx.startup by an explicit call.
        AppInitializer.getInstance(this).initializeComponent(JodaTimeInitializer::class.java)
    }

    private fun runStartupTasks() {
        // prepare is called before start on the same startup manager.
        appContainer.startupManager.prepare()
        appContainer.startupManager.start()
    }
}
