/*
 * Kotlin lambda that fetches the FirebaseAnalytics instance from Koin for the owning component;
 * AnalyticsTree wraps it in a lazy, so the lookup runs once per tree. The qualifier and parameter
 * arguments are accepted but not stored, so the lookup uses neither.
 */
package app.ads;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class FirebaseAnalyticsProvider extends Lambda<FirebaseAnalytics> implements Function0<FirebaseAnalytics> {
    public final KoinComponent koinComponent;

    public FirebaseAnalyticsProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        // Arity 0 marks this as a function that takes no arguments.
        super(0);
        this.koinComponent = koinComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final FirebaseAnalytics invoke() {
        // Koin's get throws if the chosen scope has no FirebaseAnalytics definition, so the
        // failure surfaces on the first analytics log.
        KoinComponent koinComponent = this.koinComponent;
        // scoped components resolve from their own scope, others from the root scope
        return (FirebaseAnalytics) (koinComponent instanceof KoinScopeComponent
                ? ((KoinScopeComponent) koinComponent).getScope()
                : koinComponent.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null);
    }
}
