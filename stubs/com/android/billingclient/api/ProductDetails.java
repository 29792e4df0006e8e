// Stand-in for Google Play Billing (not served here), see BillingClient.java.
// One subscription with one offer: a free-trial phase, then the recurring price.
package com.android.billingclient.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(String productId, String productType, String currency, long priceMicros,
            String trialPeriod, String billingPeriod) {
        this.productId = productId;
        this.productType = productType;
        // The price is formatted as currency code and two decimals, so 4990000 micros gives "USD
        // 4.99", while Play Billing formats it for the user's locale.
        List<PricingPhase> phases = Arrays.asList(
                new PricingPhase("Free", 0L, currency, trialPeriod),
                new PricingPhase(String.format(Locale.US, "%s %.2f", currency, priceMicros / 1e6),
                        priceMicros, currency, billingPeriod));
        this.offers = Collections.singletonList(
                new SubscriptionOfferDetails("offer-" + productId, new PricingPhases(phases)));
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Returned for every product type here; Play Billing gives null for products that are not
     * subscriptions.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId=" + productId + ", productType=" + productType + "}";
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
