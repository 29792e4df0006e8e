/*
 * Describes one ad placement entry. Gson builds it from Remote Config JSON using the
 * SerializedName keys, and it can travel between Android components as a Parcelable. writeToParcel
 * and CREATOR must keep the same field order: provider, test flag, id, priority.
 */
package com.tb.mobiclean.ads.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing the fields that Gson fills through
 * reflection.
 */
@Keep
data class AdsConfigModel(
    @SerializedName("ads_provider")
    val adProvider: AdType,
    @SerializedName("is_test")
    val isTest: Boolean,
    @SerializedName("id")
    val id: String,
    @SerializedName("priority")
    val priority: Int,
    ) : Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) {
        // The provider is written by its enum name and read back with AdType.valueOf.
        out.writeString(adProvider.name)
        // The Boolean is stored as 1 or 0, and createFromParcel reads any nonzero value as true.
        out.writeInt((if (isTest) 1 else 0))
        out.writeString(id)
        out.writeInt(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsConfigModel> = object : Parcelable.Creator<AdsConfigModel> {
            override fun createFromParcel(parcel: Parcel): AdsConfigModel {
                return AdsConfigModel(
                    AdType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AdsConfigModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
