package app.ui.listener;

import android.widget.TextView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.SubscriptionActivity;

import e.c.a.a.a.n_2.j_2;
import e.c.a.a.a.t;

import java.util.List;

public final class SubscriptionPriceListener implements j_2 {

    public final SubscriptionActivity activity;

    @Override
    public void b(String message) {}

    public SubscriptionPriceListener(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    /**
     * A null list is ignored. Every entry overwrites the same price view, so the last entry in the
     * list is the one left showing.
     */
    @Override
    public void a(List<t> list) {
        if (list != null) {
            SubscriptionActivity subscriptionActivity = this.activity;
            for (t details : list) {
                // If the cached view lookup returns null, that entry is skipped without error.
                TextView textView = (TextView) subscriptionActivity.findCachedView(R.id.tvPrice);
                if (textView != null) {
                    textView.setText("" + details.t + details.D + "/" + subscriptionActivity.getString(R.string.per_year) + " After FREE 3-day Trial.\nBy continuing Subscriptions will auto renew. Cancel anytime.");
                }
            }
        }
    }
}
