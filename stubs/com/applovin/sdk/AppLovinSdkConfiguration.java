// Stand-in for the AppLovin MAX SDK (not served here): the configuration an initialization
// hands to its listener. It holds nothing.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
