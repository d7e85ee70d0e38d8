// Plain stand-in for Play billing (no billing service here): every purchase stays unpaid. Only a
// test's own call to setSubscribedForTest marks a subscription as bought.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    private static final Set<String> testSubscriptions = new HashSet<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final IBillingHandler handler;

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> products);

        void onSkuDetailsError(String error);
    }

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    public static void setSubscribedForTest(String productId, boolean subscribed) {
        if (subscribed) {
            testSubscriptions.add(productId);
        } else {
            testSubscriptions.remove(productId);
        }
    }

    public void initialize() {
        main.post(handler::onBillingInitialized);
    }

    public boolean isSubscribed(String productId) {
        return testSubscriptions.contains(productId);
    }

    /** The stand-in's one listing: a yearly subscription at 4.99 USD. */
    public void getSubscriptionListingDetailsAsync(String productId, ISkuDetailsResponseListener listener) {
        main.post(() -> listener.onSkuDetailsResponse(Collections.singletonList(new SkuDetails(productId, "USD", 4.99))));
    }

    /** No billing service: the purchase never completes. */
    public boolean subscribe(Activity activity, String productId) {
        main.post(() -> handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null));
        return false;
    }
}
