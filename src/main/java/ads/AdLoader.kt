package ads

import ads.data.AdData
import com.tb.mobiclean.ads.models.AdsConfigModel
import kotlinx.coroutines.CoroutineScope

interface AdLoader {
    suspend fun loadAd(model: AdsConfigModel, coroutineScope: CoroutineScope): AdData
}
