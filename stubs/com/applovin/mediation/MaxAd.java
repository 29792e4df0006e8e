// Stand-in for the AppLovin MAX SDK (not served here): an ad as its callbacks name it.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
