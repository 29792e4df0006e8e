/*
 * Immutable billing offer that holds a trial length in days, a display price string and the Play
 * Billing ProductDetails it refers to. Equality and hashing cover all three fields.
 */
package app.model;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;

public final class BillingModel {
    private final int trialPeriodDays;
    private final String price;
    private final ProductDetails productDetails;

    /**
     * price and productDetails throw on null. trialPeriodDays has no range check, so zero or
     * negative values are stored as given.
     */
    public BillingModel(int trialPeriodDays, String price, ProductDetails productDetails) {
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        this.trialPeriodDays = trialPeriodDays;
        this.price = price;
        this.productDetails = productDetails;
    }


    public final String getPrice() {
        return this.price;
    }

    public final ProductDetails getProductDetails() {
        return this.productDetails;
    }

    public final int getTrialPeriodDays() {
        return this.trialPeriodDays;
    }

    @Override
    public String toString() {
        int trialPeriodDays = this.trialPeriodDays;
        String price = this.price;
        ProductDetails productDetails = this.productDetails;
        return "BillingModel(trialPeriodDays=" + trialPeriodDays + ", price=" + price + ", productDetails=" + productDetails + ")";
    }

    @Override
    public int hashCode() {
        // For example, trialPeriodDays 7 seeds 7*31 = 217. The price hash is then added, the sum
        // is multiplied by 31 again, and the ProductDetails hash is added last.
        return (this.trialPeriodDays * 31 + this.price.hashCode()) * 31 + this.productDetails.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BillingModel) {
                BillingModel that = (BillingModel)other;
                // ProductDetails is compared through its own equals via Intrinsics.areEqual, so
                // model equality depends on how that library class defines equality.
                if (this.trialPeriodDays == that.trialPeriodDays && Intrinsics.areEqual(this.price, that.price) && Intrinsics.areEqual(this.productDetails, that.productDetails)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
