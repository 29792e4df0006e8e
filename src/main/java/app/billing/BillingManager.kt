/*
 * Connects to Google Play Billing, reads the user's subscription state into the app repository,
 * loads the "monthly" and "yearly" subscription offers and starts purchases. connectBilling must
 * succeed first: it opens the client, or reuses a ready one, and always refreshes the subscribed
 * flag through querySubscriptions. Purchases made through launchPurchaseFlow come back through
 * purchaseListener, are acknowledged, and on success onAcknowledged marks the user subscribed and
 * restarts LaunchActivity. Results for callers are wrapped in BillingOutcome, with Failure
 * carrying an Exception whose message is meant for display.
 */
package app.billing

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.tb.mobiclean.App
import com.tb.mobiclean.f.features.splash.LaunchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.model.BillingModel
import model.BillingOutcome
import org.joda.time.Period
import app.permission.AppRepository
import app.resources.StringRes

class BillingManager(private val context: Context) {
    /**
     * The repository is looked up only on the first use of settings, not when the manager is
     * constructed.
     */
    private val preferencesLazy = kotlin.lazy { App.requireInstance().appContainer.appRepository }
    private val settings: AppRepository get() = preferencesLazy.value

    /**
     * Only an OK update is acted on, and every purchase in it goes to acknowledgePurchase;
     * cancellations and error codes change nothing.
     */
    private val purchaseListener = PurchasesUpdatedListener { billingResult: BillingResult, purchases: MutableList<Purchase>? ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.forEach { purchase ->
                    acknowledgePurchase(purchase)
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * The client is built once per manager, with purchaseListener attached, so all purchase
     * updates for this instance arrive through that one listener.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(purchaseListener)
        .enablePendingPurchases()
        .build()

    private fun formatPrice(list: List<ProductDetails.PricingPhase>): String {
        // The last phase is the recurring price; a first phase may be a free trial.
        val pricingPhase = list.last()
        // The price is given in micros, so 4990000 becomes 4.99 and the result is "USD 4.99";
        // String.format uses the default locale, so the decimal separator can be a comma.
        val price = pricingPhase.priceAmountMicros.toFloat() / 1000000
        val currency = pricingPhase.priceCurrencyCode

        return currency.plus(" ").plus(String.format("%.2f", price))
    }

    private fun parseBillingPeriod(list: List<ProductDetails.PricingPhase>): Int {
        Log.d("BillingTag", "PhaseList Size: ${list.size}")
        // The first phase's ISO 8601 billing period is parsed and only its days field is returned,
        // so "P7D" gives 7.
        val duration = Period.parse(list[0].billingPeriod)
        return duration.days
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        // Pending purchases and purchases already acknowledged are skipped, so repeated updates
        // for one purchase are harmless.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            // The callback passes this manager to the companion's onAcknowledged, which only acts
            // on an OK result.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult: BillingResult ->
                onAcknowledged(this, billingResult)
            }
        }
    }

    private fun querySubscriptions() {
        // The subscribed flag is rewritten on every query: true if any purchase is PURCHASED,
        // false if the list is empty or holds only pending purchases.
        fun onSubscriptionsQueried(purchaseList: MutableList<Purchase>) {
            Log.d("BillingTag", "User purchase list size: ${purchaseList.size}")

            if (purchaseList.isEmpty()) {
                settings.setSubscribed(false)
                Log.d("BillingTag", "User is not subscribed now!")
                return
            }

            val isSubscribed = purchaseList
                .any { purchase ->
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                }

            if (isSubscribed) {
                settings.setSubscribed(true)
                Log.d("BillingTag", "User now is subscribed")
            } else {
                settings.setSubscribed(false)
                Log.d("BillingTag", "User is not subscribed now!")
            }
        }

        val queryPurchasesParams = QueryPurchasesParams
            .newBuilder()
            .setProductType("subs")
            .build()

        // The query's own BillingResult is ignored; only the returned list decides the flag.
        billingClient.queryPurchasesAsync(queryPurchasesParams) { _, list: MutableList<Purchase> ->
            onSubscriptionsQueried(list)
        }
    }

    /**
     * Bridges the client's setup callbacks to the flow that connectBilling is waiting on.
     */
    private inner class BillingConnectionListener(private val scope: CoroutineScope, private val manager: BillingManager, private val flow: MutableSharedFlow<Boolean>) : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d("BillingTag", "Billing client is connected")
                // Emission runs in the caller's scope because the setup callback is not a
                // suspending context.
                scope.launch {
                    flow.emit(true)
                }

                manager.querySubscriptions()
            }
        }

        override fun onBillingServiceDisconnected() {
            Log.e("BillingTag", "Billing client is disconnected. Trying to restart...")
            // After a disconnect it waits 10 seconds and reconnects with the same scope; the
            // Boolean that connectBilling returns is discarded here.
            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                delay(10_000)
                manager.connectBilling(scope)
            }
        }
    }

    /**
     * Each call makes a fresh flow, and the call suspends in first() until true is emitted, so the
     * result is only ever true. A setup result that is not OK emits nothing.
     */
    suspend fun connectBilling(scope: CoroutineScope): Boolean {
        val flow = MutableSharedFlow<Boolean>()

        if (!billingClient.isReady) {
            billingClient.startConnection(BillingConnectionListener(scope, this, flow))
        } else {
            // An already connected client still refreshes the subscription state before reporting
            // success.
            querySubscriptions()
            scope.launch {
                flow.emit(true)
            }
        }

        return flow.first()
    }

    /**
     * The BillingOutcome from buildFlowParams is returned unchanged, and the purchase screen opens
     * only when it is a Success; the purchase result itself arrives later through
     * purchaseListener.
     */
    fun launchPurchaseFlow(activity: FragmentActivity, productDetails: ProductDetails): BillingOutcome {
        val flowParams = buildFlowParams(productDetails)

        if (flowParams is BillingOutcome.Success) {
            val params = flowParams.data as BillingFlowParams
            launchBillingFlow(activity, params)
        }

        return flowParams
    }

    /**
     * Asks for the two subscription products "monthly" and "yearly" through the suspending KTX
     * queryProductDetails.
     */
    suspend fun queryProductDetails(): BillingOutcome {
        val queryProductDetailsParams = QueryProductDetailsParams
            .newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product
                        .newBuilder()
                        .setProductId("monthly")
                        .setProductType("subs")
                        .build(),
                    QueryProductDetailsParams.Product
                        .newBuilder()
                        .setProductId("yearly")
                        .setProductType("subs")
                        .build()
                )
            )
            .build()

        val result = billingClient.queryProductDetails(queryProductDetailsParams)

        val billingResult = result.billingResult
        val productDetailsList = result.productDetailsList

        Log.d("BillingTag", "ResponseCode: ${billingResult.responseCode}")
        Log.d("BillingTag", "ProductDetails: $productDetailsList")

        return when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                when {
                    !productDetailsList.isNullOrEmpty() -> {
                        val productsData = mutableListOf<BillingModel>()

                        productDetailsList.forEach { currentProduct ->
                            try {
                                // Only the first subscription offer is read, which is the same
                                // offer whose token buildFlowParams uses.
                                val billingPhaseData = currentProduct
                                    .subscriptionOfferDetails
                                    ?.get(0)
                                    ?.pricingPhases
                                    ?.pricingPhaseList
                                    ?: throw Exception("Unable to resolve pricing details")

                                productsData += BillingModel(
                                    parseBillingPeriod(billingPhaseData),
                                    formatPrice(billingPhaseData),
                                    currentProduct
                                )
                            } catch (e: Exception) {
                                // The failure is not returned; the product is skipped
                                BillingOutcome.Failure(e)
                            }
                        }

                        // Products without an offer or pricing phases are missing from the list,
                        // so a Success can hold fewer than two models, or none.
                        BillingOutcome.Success(productsData)
                    }

                    else -> {
                        BillingOutcome.Failure(Exception("There are no available products"))
                    }
                }
            }

            else -> {
                Log.d("BillingTag", billingResult.debugMessage)

                when {
                    // A response of -1 or SERVICE_UNAVAILABLE is reported with the app's localized
                    // unavailable text; any other code surfaces the library's debug message.
                    listOf(-1, BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE).contains(billingResult.responseCode) -> {
                        BillingOutcome.Failure(Exception(context.getString(StringRes.billingUnavailable)))
                    }

                    else -> {
                        BillingOutcome.Failure(Exception(billingResult.debugMessage))
                    }
                }
            }
        }
    }

    private fun buildFlowParams(productDetails: ProductDetails): BillingOutcome {
        // A product without subscription offers cannot be bought, so Failure is returned before
        // any params are built.
        val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken
            ?: return BillingOutcome.Failure(Exception("Unable to resolve offer token"))

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams
                .newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
        )

        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        return BillingOutcome.Success(params)
    }

    private fun launchBillingFlow(activity: FragmentActivity, params: BillingFlowParams) {
        billingClient.launchBillingFlow(activity, params)
    }

    companion object {
        /**
         * A result that is not OK leaves the subscribed flag untouched.
         */
        private fun onAcknowledged(manager: BillingManager, billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d("BillingTag", "Handle purchase: OK, User is subscribed now!")

                manager.settings.setSubscribed(true)

                // The activity is started from the Application context, which requires
                // FLAG_ACTIVITY_NEW_TASK.
                App.requireInstance().startActivity(
                    Intent(App.requireInstance(), LaunchActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
