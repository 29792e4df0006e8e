package app.model

import com.tb.mobiclean.ads.models.AdsConfigModel

sealed class AdRequestResult {
    data class Success(val ads: List<AdsConfigModel>) : AdRequestResult()
    data class Failure(val exception: Exception) : AdRequestResult()
}
