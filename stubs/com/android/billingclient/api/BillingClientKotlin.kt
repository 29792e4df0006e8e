// Stand-in for Google Play Billing's Kotlin extensions (billing-ktx, not served here): the suspend
// form of queryProductDetailsAsync. See BillingClient.java.
package com.android.billingclient.api

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { continuation ->
        queryProductDetailsAsync(params) { billingResult, list ->
            if (continuation.isActive) continuation.resume(ProductDetailsResult(billingResult, list))
        }
    }
