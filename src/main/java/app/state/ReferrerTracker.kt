/*
 * Fetches the Play install referrer once per install and forwards it to the backend when it
 * carries both a cnv_id and a srv_id parameter. connectReferrerClient checks the sent flag in
 * CleaningPrefs and opens an InstallReferrerClient. On a successful setup it sets that flag before
 * reading the details, then passes the referrer string through handleReferrer to parseReferrer.
 * parseReferrer gates the string with two patterns and extracts both ids by key. If neither id is
 * blank, it sends the whole raw referrer through focusAppRepo on the IO dispatcher.
 */
package app.state

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tb.mobiclean.App
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.regex.Pattern

object ReferrerTracker {

    private fun handleReferrer(context: Context, response: ReferrerDetails) {
        // Reads the referrer details; only the referrer string is handed on, to parseReferrer.
        val referrerUrl: String = response.installReferrer
        val referrerClickTime = response.referrerClickTimestampSeconds
        val appInstallTime = response.installBeginTimestampSeconds
        val instantExperienceLaunched = response.googlePlayInstantParam
        parseReferrer(referrerUrl)
    }

    /** Подключаемся к Install Referrer API, чтобы однократно получить реферреры */
    fun connectReferrerClient(context: Context) {
        // Once the flag is set, later calls return at once without opening a connection.
        if (CleaningPrefs.INSTANCE.isReferrerSent()) return
        try {
            val referrerClient = InstallReferrerClient.newBuilder(context).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) = try {
                    when (responseCode) {
                        // Other codes leave the flag unset, so a later call tries again.
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // The flag is set before the details are read, so if reading them
                            // throws, the referrer is not requested again.
                            CleaningPrefs.INSTANCE.markReferrerSent()
                            val response: ReferrerDetails = referrerClient.installReferrer
                            handleReferrer(context, response)
                        }

                        else -> {

                        }
                    }
                } finally {
                    // Every answer, and a failed read of the details, releases the connection.
                    referrerClient.endConnection()
                }

                // A service disconnect does nothing and starts no new connection.
                override fun onInstallReferrerServiceDisconnected() {

                }
            })
        } catch (e: Exception) {
            // Only errors from building the client or starting the connection land here;
            // exceptions thrown later inside the callback are not caught by this block.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun parseReferrer(referrer: String) {
        Log.d("REF_TAG", "call parseRefer")
        // Both patterns must match the whole string: cnv_id= must be followed later by an
        // ampersand, and srv_id= must come right after one. So "srv_id=b&cnv_id=a" is rejected,
        // since no ampersand follows cnv_id=.
        val cnvIdPattern = Pattern.compile(".*cnv_id=.*&.*")
        val srvIdPattern = Pattern.compile(".*&srv_id=.*")
        val cnvIdMatcher = cnvIdPattern.matcher(referrer)
        val srvIdMatcher = srvIdPattern.matcher(referrer)
        if (cnvIdMatcher.matches() && srvIdMatcher.matches()) {
            val params = referrer.split("&")
            if (params.size < 2) return
            // Values are taken by key, wherever they stand. For "utm=x&cnv_id=a&srv_id=b" this gives
            // cnvId "a" and srvId "b".
            val cnvId = params.firstOrNull { it.startsWith("cnv_id=") }.orEmpty().substringAfter("=")
            // substringAfter cuts at the first equals sign, and a missing key gives an empty id,
            // which the blank check below stops.
            val srvId = params.firstOrNull { it.startsWith("srv_id=") }.orEmpty().substringAfter("=")
            if (cnvId.isNotBlank() && srvId.isNotBlank()) {
                // The full referrer string is sent, not the extracted ids. The launch runs on
                // GlobalScope, so its outcome is not observed here.
                GlobalScope.launch(Dispatchers.IO) {
                    val focusAppRepo =
                        App.requireInstance().appContainer.focusAppRepo
                    focusAppRepo.sendReferrer(referrer)
                }

            }
        }
    }
}
