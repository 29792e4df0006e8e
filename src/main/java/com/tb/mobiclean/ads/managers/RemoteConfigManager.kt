/*
 * Reads ad placement settings from Firebase Remote Config. The constructor applies the fetch
 * settings and the in-app XML defaults. fetchStatus fetches, activates and reports the result as a
 * flow. getAdRequest parses the active string under a key into a list of AdsConfigModel. Values
 * fetched from the server only reach getAdRequest after fetchStatus has emitted COMPLETED; before
 * that it reads the defaults or values activated earlier.
 */
package com.tb.mobiclean.ads.managers

import android.util.Log
import app.model.AdRequestResult
import app.model.RemoteConfigState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tb.mobiclean.R
import com.tb.mobiclean.ads.models.AdsConfigModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import com.google.gson.JsonSyntaxException

class RemoteConfigManager {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    private val gson = Gson()

    init {

        // Sets the fetch timeout to 0 seconds.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(0)
            .build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        // The XML defaults supply a value for any key that has not been fetched and activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    fun getAdRequest(key: String): AdRequestResult {
        // Every exception becomes a Failure carrying that exception; the specific catches log and
        // return exactly as the general one does.
        try {
            val typeToken = object : TypeToken<List<AdsConfigModel>>() {}.type
            val parsedArray: List<AdsConfigModel> = gson.fromJson(remoteConfig.getString(key), typeToken)
            for (adsConfigModel in parsedArray) Log.d(
                RemoteConfigManager::class.java.simpleName,
                "Remote ads config : $adsConfigModel"
            )
            return AdRequestResult.Success(parsedArray)
        } catch (e: SocketTimeoutException) {
            Log.e(RemoteConfigManager::class.java.simpleName, "getAdRequest: " + e.message)
            return AdRequestResult.Failure(e)
        } catch (e: UnknownHostException) {
            Log.e(RemoteConfigManager::class.java.simpleName, "getAdRequest: " + e.message)
            return AdRequestResult.Failure(e)
        } catch (e: JsonSyntaxException) {
            Log.e(RemoteConfigManager::class.java.simpleName, "getAdRequest: " + e.message)
            return AdRequestResult.Failure(e)
        } catch (e: Exception) {
            Log.e(RemoteConfigManager::class.java.simpleName, "getAdRequest: " + e.message)
            return AdRequestResult.Failure(e)
        }
    }

    fun fetchStatus(): Flow<RemoteConfigState> {
        return callbackFlow {
            // A minimum fetch interval of 0 means no cached result counts as fresh enough, so each
            // call goes to the backend.
            remoteConfig.fetch(0)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) remoteConfig.activate()
                        .addOnCompleteListener { trySend(RemoteConfigState.COMPLETED) }
                }
                .addOnFailureListener { trySend(RemoteConfigState.FAILED) }
            // The flow stays open until the collector cancels it and does not close itself after
            // sending a state. COMPLETED is sent only after activation finishes. When the fetch
            // fails, the failure listener sends FAILED and the complete listener sends nothing.
            awaitClose { }
        }
    }
}
