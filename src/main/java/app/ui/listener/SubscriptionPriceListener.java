/*
 * Fills the subscription screen's price label from billing SKU details, joining the currency, the
 * price and the per-year string with fixed trial and renewal text. Errors are ignored, and a null
 * list leaves the label unchanged.
 */
package app.ui.listener;

import android.widget.TextView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.SubscriptionActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;

import java.util.List;

public final class SubscriptionPriceListener implements BillingProcessor.ISkuDetailsResponseListener {

    public final SubscriptionActivity activity;

    @Override
    public void onSkuDetailsError(String message) {}

    public SubscriptionPriceListener(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    @Override
    public void onSkuDetailsResponse(List<SkuDetails> list) {
        if (list != null) {
            SubscriptionActivity subscriptionActivity = this.activity;
            // Each entry overwrites the same tvPrice view, so with several SKUs only the last
            // price stays shown.
            for (SkuDetails details : list) {
                TextView textView = (TextView) subscriptionActivity.findCachedView(R.id.tvPrice);
                // If the cached view is null, the update for that entry is skipped.
                if (textView != null) {
                    textView.setText("" + details.currency + details.priceValue + "/" + subscriptionActivity.getString(R.string.per_year) + " After FREE 3-day Trial.\nBy continuing Subscriptions will auto renew. Cancel anytime.");
                }
            }
        }
    }
}
