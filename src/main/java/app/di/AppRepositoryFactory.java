/*
 * Koin single provider for AppRepository: invoke takes the resolving scope and parameters, ignores
 * the parameters after a null check, and builds the repository from the captured application plus
 * four definitions looked up from that scope.
 */
package app.di;

import app.translate.LanguageRepository;
import com.tordania.pdfreader.pdfeditor.pdfscanner.ApplicationClass;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.ReaderDb;

public final class AppRepositoryFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ApplicationClass application;

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parameters = (org.koin.core.parameter.ParametersHolder) params;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$single");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "it");
        // Lookups run in argument order FirebaseRemoteConfig, PreferenceStore, LanguageRepository,
        // then ReaderDb; each is an unqualified single, so repeated calls get the same shared
        // instances, and a missing definition makes scope.get throw before the repository is
        // built.
        return new AppRepository(application, (com.google.firebase.remoteconfig.FirebaseRemoteConfig) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.google.firebase.remoteconfig.FirebaseRemoteConfig.class), null, null), (app.prefs.PreferenceStore) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.prefs.PreferenceStore.class), null, null), (LanguageRepository) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LanguageRepository.class), null, null), (ReaderDb) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReaderDb.class), null, null));
    }

    public AppRepositoryFactory(ApplicationClass application) {
        super(2);
        this.application = application;
    }
}
