package com.tb.mobiclean.ads.models;

import androidx.annotation.Keep;

@Keep
public enum AdType {
    /**
     * Serialized data is matched against these strings, not the constant names, so changing a
     * string changes which input is accepted.
     */
    @e7.SerializedName("admob")
    ADMOB,
    @e7.SerializedName("applovin")
    APPLOVIN,
    @e7.SerializedName("none")
    NONE
}
