package ads

import adevents.AdDismissReason
import kotlinx.coroutines.flow.Flow

interface InterstitialShower {
    fun showInterstitial(): Flow<AdDismissReason>
}
