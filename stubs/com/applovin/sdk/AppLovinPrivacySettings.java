// Stand-in for the AppLovin MAX SDK (not served here): an ad network that is never reached.
// Keeps the privacy flags it is given; nothing is sent anywhere.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static boolean hasUserConsent;
    private static boolean ageRestrictedUser;
    private static boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    /**
     * The context is ignored here, and each flag only sits in a static field.
     */
    public static void setHasUserConsent(boolean value, Context context) {
        hasUserConsent = value;
    }

    public static void setIsAgeRestrictedUser(boolean value, Context context) {
        ageRestrictedUser = value;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }
}
