// Stand-in for the AppLovin MAX SDK (not served here): an ad network that is never reached.
// initializeSdk calls back at once.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        // Calls back at once on the calling thread, whereas the real SDK calls back later, after
        // initializing.
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
