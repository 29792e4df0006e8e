/*
 * Lists the ad providers as an enum; Gson reads and writes each constant by its lowercase name.
 */
package com.tb.mobiclean.ads.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum AdType {
    @SerializedName("admob")
    ADMOB,
    @SerializedName("applovin")
    APPLOVIN,
    @SerializedName("none")
    NONE
}
