/*
 * Koin definition body that resolves the Android Context from the scope and returns the
 * FirebaseAnalytics instance for it; the second argument, the definition parameters, is never
 * read.
 */
package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsProvider extends Lambda implements Function2 {
    public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

    @Override
    public Object invoke(Object o1, Object o2) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) o1;
        return FirebaseAnalytics.getInstance((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public AnalyticsProvider() {
        // super(2) records the arity of two that Function2 implies.
        super(2);
    }
}
