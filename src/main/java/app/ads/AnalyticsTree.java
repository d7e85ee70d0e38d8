/*
 * Timber tree that turns log lines into Firebase Analytics events. The FirebaseAnalytics instance
 * comes from Koin through a synchronized lazy, so it is resolved on the first log call and reused
 * afterwards.
 */
package app.ads;

import android.os.Bundle;


import com.google.firebase.analytics.FirebaseAnalytics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AnalyticsTree extends Timber.Tree implements KoinComponent {
    public final Lazy firebaseAnalytics$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FirebaseAnalyticsProvider(this, null, null));

    @Override // org.koin.core.component.KoinComponent
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override // timber.log.Timber.Tree
    public void log(int i, String str, String str2, Throwable th) {
        Intrinsics.checkNotNullParameter(str2, "message");
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.firebaseAnalytics$delegate.getValue();
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        // Priority and throwable are ignored, and untagged lines are dropped. A tagged line
        // becomes an event named by the tag, whose bundle maps the tag to the message: tag "open"
        // with message "ok" logs event "open" with {open: ok}.
        if (str != null) {
            Bundle bundle = new Bundle();
            bundle.putString(str, str2);
            firebaseAnalytics.logEvent(str, bundle);
        }
    }
}
