/*
 * Shows a full-screen prompt for a device event named by the launching intent's action, such as
 * power connected or a package added or removed. onCreate binds the five views first, because
 * updateContent and the click handler both read them. updateContent then picks the title, text and
 * icon from the action. Pressing the button cancels the notification tied to that action, opens
 * BaseActivity in a fresh task with the action's NotificAction value as an extra, and closes this
 * screen.
 */
package com.tb.mobiclean.f.features.widgets

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.WindowCompat

import com.google.android.material.card.MaterialCardView
import com.tb.mobiclean.R
import com.tb.mobiclean.ui.features.BaseActivity
import com.tb.mobiclean.ui.features.ViewBindingActivity

import app.ui.binding.ActivityWidgetBinding
import com.tb.mobiclean.view.widgets.NotificAction

class WidgetActivity : ViewBindingActivity<ActivityWidgetBinding>(R.layout.activity_widget, ActivityWidgetBinding::inflate) {

    /**
     * Set once in onCreate. Because these five views are lateinit, reading any of them before that
     * throws.
     */
    private lateinit var title: TextView
    private lateinit var info : TextView
    private lateinit var btn: MaterialCardView
    private lateinit var btnText: TextView
    private lateinit var img: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_widget)

        // Orientation is not locked on API 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // These lookups must come before updateContent and setupActionButton, since both use the
        // fields.
        title = findViewById(R.id.title)!!
        info = findViewById(R.id.info)!!
        btn = findViewById(R.id.btn_action)!!
        btnText = findViewById(R.id.btn_text)!!
        img = findViewById(R.id.img)!!
        updateContent()
        setupActionButton()
        // Lets content draw behind the system bars, so with the transparent status bar the layout
        // shows under it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    private fun setupActionButton() {
        btn.setOnClickListener {
            cancelNotification()
            val intent = Intent(applicationContext, BaseActivity::class.java)
            // Looks up the NotificAction entry for the action that opened this activity and passes
            // it to BaseActivity under this key.
            intent.putExtra("ACTION_NOTIFICATION_KEY", NotificAction[getIntent().action])
            // CLEAR_TASK with NEW_TASK clears the existing task, so BaseActivity starts as its
            // root. finish then drops this screen too.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    private fun cancelNotification() {
        // The same action string that chose the screen's content also selects the notification id.
        val notificationId = NotificAction.getId(intent.action)

        // An id of 0 is skipped, so no cancel call is made for it.
        if (notificationId != 0) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancel(notificationId)
        }
    }

    private fun updateContent() {
        // There is no else branch, so an action not listed leaves the views with the layout's own
        // text and image.
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> {
                title.text = resources.getString(R.string.power)
                info.text = resources.getString(R.string.power_connected_desc)
                btnText.text = resources.getString(R.string.start_now)
                img.setImageResource(R.drawable.ic_power_notification)
            }
            // Uses the same power title, button text and icon as the connected case; only the
            // description differs.
            Intent.ACTION_BATTERY_CHANGED -> {
                title.text = resources.getString(R.string.power)
                info.text = resources.getString(R.string.battery_changed_desc)
                btnText.text = resources.getString(R.string.start_now)
                img.setImageResource(R.drawable.ic_power_notification)
            }
            Intent.ACTION_PACKAGE_ADDED -> {
                title.text = resources.getString(R.string.new_app)
                info.text = resources.getString(R.string.new_app_desc)
                btnText.text = resources.getString(R.string.start_now)
                img.setImageResource(R.drawable.ic_app_notification)
            }
            Intent.ACTION_PACKAGE_REMOVED -> {
                title.text = resources.getString(R.string.removed_app)
                info.text = resources.getString(R.string.removed_app_desc)
                btnText.text = resources.getString(R.string.start_now)
                img.setImageResource(R.drawable.ic_app_notification)
            }
        }
    }
}
