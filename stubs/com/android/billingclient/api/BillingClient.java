// Stand-in for Google Play Billing (not served here): a store that is never reached. It connects,
// answers product details for the ids asked from the small table below (price and billing
// periods), and owns nothing: a purchase flow ends unpaid (USER_CANCELED). Only a test's own call
// (recordPurchase) may record a purchase; it is then reported to the client's listener.
// Answers come on the main thread, as the real client's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    /** The store's subscriptions: currency, price in micros, free-trial period, billing period. */
    private static final Map<String, String[]> PRODUCTS = new HashMap<>();

    static {
        PRODUCTS.put("monthly", new String[]{"USD", "4990000", "P3D", "P1M"});
        PRODUCTS.put("yearly", new String[]{"USD", "29990000", "P7D", "P1Y"});
    }

    /** A test may set this to make the next product query find no products. */
    public static boolean emptyNextQuery;

    /** The product of the last purchase flow launched, for a test to read. */
    public static String lastFlowProductId;

    private static final List<WeakReference<BillingClient>> clients = new ArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Purchase> owned = new ArrayList<>();
    private boolean ready;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        clients.add(new WeakReference<>(this));
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Records a paid, unacknowledged subscription to productId for the app of context, and reports
     * it to that app's clients as a finished purchase. Only tests call this.
     */
    public static void recordPurchase(Context context, String productId) {
        Context app = context.getApplicationContext();
        for (WeakReference<BillingClient> reference : clients) {
            BillingClient client = reference.get();
            if (client == null || client.context != app) continue;
            Purchase purchase = new Purchase(productId, "token-" + productId + "-" + client.owned.size());
            client.owned.add(purchase);
            client.handler.post(() -> client.listener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Setup always succeeds here and onBillingServiceDisconnected is never called, whereas Play
     * Billing can fail setup or drop the connection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * The params are ignored, so owned purchases come back whatever product type is asked, unlike
     * Play Billing, which returns only that type.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        BillingResult result = connectionResult();
        List<Purchase> purchases = new ArrayList<>(ready ? owned : Collections.emptyList());
        handler.post(() -> responseListener.onQueryPurchasesResponse(result, purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        boolean empty = emptyNextQuery;
        emptyNextQuery = false;
        BillingResult result = connectionResult();
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            String[] row = PRODUCTS.get(product.getProductId());
            if (ready && !empty && row != null && ProductType.SUBS.equals(product.getProductType())) {
                found.add(new ProductDetails(product.getProductId(), product.getProductType(),
                        row[0], Long.parseLong(row[1]), row[2], row[3]));
            }
        }
        handler.post(() -> responseListener.onProductDetailsResponse(result, found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return connectionResult();
        lastFlowProductId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        handler.post(() -> listener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "The purchase flow ended unpaid"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * Without a connection this stub answers ITEM_NOT_OWNED, where Play Billing answers
     * SERVICE_DISCONNECTED.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase");
        for (Purchase purchase : owned) {
            if (ready && purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledged = true;
                result = new BillingResult(BillingResponseCode.OK, "");
            }
        }
        BillingResult answer = result;
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    private BillingResult connectionResult() {
        return ready
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * No checks here, while Play Billing's build() throws when no listener is set or pending
         * purchases were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
