/*
 * Scores the device's battery state from the restriction types that are active right now, and
 * stores a user-chosen list of restriction ids for a custom mode. Wi-Fi and Bluetooth are read
 * live from the platform. Background-process and network-overload states come from timestamps that
 * the mark methods write into the battery_index preferences, compared against a cooldown.
 * getCurrentScore adds the weights of active restrictions to a base, and getCustomModeScore sums
 * the weights of the saved ids.
 */
package app.ui

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import android.net.wifi.WifiManager
import app.state.CleaningPrefs
import battery.restriction.RestrictionType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tb.mobiclean.App

object BatteryModeManager {

    private val prefs: SharedPreferences =
        App.requireInstance().getSharedPreferences("battery_index", Context.MODE_PRIVATE)

    // ========== Состояния ==========
    private val threshold = CleaningPrefs.INSTANCE.getCooldownMillis()
    private val bluetoothController = App.requireInstance().appContainer.bluetoothController

    private fun isBluetoothOn(): Boolean {
        return try {
            // No adapter counts as off; any exception is recorded to Crashlytics and also counts
            // as off.
            BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e);false
        }
    }

    private fun isWifiOn(): Boolean {
        val wm = App.requireInstance().applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wm.isWifiEnabled
    }

    private fun hasBackgroundProcess(): Boolean {
        // True once the last mark is older than the cooldown, and also when no mark was ever
        // written (0). With a 60,000 ms cooldown and a mark at time T, this is false at T+30,000
        // and true at T+61,000.
        val lastSeen = prefs.getLong("has_background_process", 0)
        return (lastSeen + threshold) < System.currentTimeMillis()
    }

    private fun isNetworkOverloaded(): Boolean {
        val lastSeen = prefs.getLong("network_overloaded", 0)
        // Same timing rule as hasBackgroundProcess, on its own key.
        return (lastSeen + threshold) < System.currentTimeMillis()
    }

    // ========== Связка с RestrictionType ==========
    private fun collectActiveRestrictions(): List<RestrictionType> {
        val list = mutableListOf<RestrictionType>()
        if (isWifiOn()) list.add(RestrictionType.WIFI)
        if (isBluetoothOn()) list.add(RestrictionType.Bluetooth)
        if (hasBackgroundProcess()) list.add(RestrictionType.BackgroundProcess)
        if (isNetworkOverloaded()) list.add(RestrictionType.NetworkOverload)
        return list
    }

    // ========== Custom Mode ==========
    fun getCustomModeItems(): List<Int> {
        val saved = prefs.getString("custom_mode_items", "")!!
        // Stored as ids joined by ampersands: "3&5" reads back as [3, 5], and an empty string as
        // an empty list. A non-numeric piece throws NumberFormatException.
        return saved.takeIf { it.isNotEmpty() }?.split("&")?.map { it.toInt() } ?: emptyList()
    }

    fun getCustomModeScore(): Int {
        val items = getCustomModeItems()
        // Each type counts once even if its id is saved twice, and saved ids that match no type
        // add nothing.
        return RestrictionType.values().filter { it.id in items }.sumOf { it.weight }
    }

    fun getCurrentScore(): Int {
        val base = 10
        val active = collectActiveRestrictions().sumOf { it.weight }
        // With no active restrictions the score is 10; each active restriction adds its weight.
        return base + active
    }

    fun saveCustomModeItems(items: List<Int>) {
        // Joined with ampersands to match the split in getCustomModeItems; apply writes
        // asynchronously.
        prefs.edit().putString("custom_mode_items", items.joinToString("&")).apply()
    }


    // ========== Фиксация событий ==========
    fun markNetworkOverloaded() {
        // Recording the current time switches this restriction off until the cooldown has passed
        // again.
        prefs.edit().putLong("network_overloaded", System.currentTimeMillis()).apply()
    }

    fun markBackgroundProcess() {
        prefs.edit().putLong("has_background_process", System.currentTimeMillis()).apply()
    }
}
