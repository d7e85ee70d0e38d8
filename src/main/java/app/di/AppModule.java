/*
 * Fills a Koin module: invoke takes the Module being configured and registers six shared
 * singletons, then sixteen view model factories, all unqualified and in the root scope. Each
 * registration follows one path: a BeanDefinition pairs a class with its provider lambda and kind,
 * indexKey turns class, null qualifier and scope into a lookup key, and saveMapping stores an
 * instance factory under that key. Providers are only stored here and run later, on request or at
 * start when eager. AppRepositoryFactory, holding the application field, pulls in the other
 * singletons, and view model creators such as FileManagerViewModelCreator pull in AppRepository.
 */
package app.di;

import app.translate.LanguageRepository;
import app.viewmodel.DocumentViewModel;
import app.viewmodel.FileViewModel;
import app.viewmodel.HomeViewModel;
import app.viewmodel.ImageViewModel;
import app.viewmodel.ImagesViewModel;
import app.viewmodel.LanguageViewModel;
import app.viewmodel.OnboardingViewModel;
import app.viewmodel.PremiumViewModel;
import app.viewmodel.PurchaseViewModel;
import app.viewmodel.ReaderViewModel;
import app.viewmodel.RenameViewModel;
import app.viewmodel.ScanViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.ToolsViewModel;
import app.viewmodel.TranslationViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tordania.pdfreader.pdfeditor.pdfscanner.ApplicationClass;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.ReaderDb;

/**
 * Kotlin Lambda of arity one serving as the module DSL block; invoke must be given the Module to
 * populate, and it returns Unit once every definition is saved.
 */
public final class AppModule extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Captured only so AppRepositoryFactory can hand the application to AppRepository; once the
     * repository singleton exists it keeps that reference for as long as Koin keeps the instance.
     */
    public final ApplicationClass application;

    @Override
    public Object invoke(Object receiver) {
        // Null passes this cast and is rejected by the check below; a receiver that is not a
        // Module fails here with ClassCastException.
        org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
        // Only the provider object is stored in the definition; its body does not run during
        // registration.
        AnalyticsProvider analyticsProvider = AnalyticsProvider.INSTANCE;
        // Single kind plus SingleInstanceFactory makes Koin create each of the six shared types
        // once and return that cached instance on every later get.
        org.koin.core.definition.Kind singleKind = org.koin.core.definition.Kind.Singleton;
        // Every definition and every index key uses this same root scope qualifier; if the two
        // differed, the key would not match the scope a lookup searches and the type would not be
        // found.
        org.koin.core.qualifier.Qualifier rootScope = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // Reused for all definitions: nothing is bound to a secondary type, so asking Koin for an
        // interface or supertype of these classes does not reach them.
        java.util.List noSecondaryTypes = kotlin.collections.CollectionsKt.emptyList();

        // Singletons: register each definition and remember it for eager creation when the module asks for it
        org.koin.core.definition.BeanDefinition analyticsDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, analyticsProvider, singleKind, noSecondaryTypes);
        // Key from primary type, null qualifier and root scope; with no qualifier there is room
        // for just one FirebaseAnalytics binding, and the same holds for every type registered
        // below.
        String analyticsKey = org.koin.core.definition.BeanDefinitionKt.indexKey(analyticsDefinition.getPrimaryType(), null, rootScope);
        org.koin.core.instance.SingleInstanceFactory analyticsFactory = new org.koin.core.instance.SingleInstanceFactory<>(analyticsDefinition);
        // The false flag disallows overriding, so if another mapping with this key were saved in
        // the module Koin raises an override error instead of replacing the factory.
        module.saveMapping(analyticsKey, analyticsFactory, false);
        // Only the module's createdAtStart flag decides this, and all six singletons check it the
        // same way, so they are either eager together or lazy together.
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(analyticsFactory);
        }

        // ReaderDb, the app.prefs.PreferenceStore and com.google.firebase.remoteconfig.FirebaseRemoteConfig definitions, and LanguageRepository are all
        // resolved by AppRepositoryFactory. Removing any of them leaves that factory's lookups
        // without a definition here.
        ReaderDbProvider readerDbProvider = ReaderDbProvider.INSTANCE;
        // ReaderDb follows the same four steps of definition, key, single factory and mapping;
        // ReaderDbProvider is the lambda Koin calls to build it.
        org.koin.core.definition.BeanDefinition readerDbDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReaderDb.class), null, readerDbProvider, singleKind, noSecondaryTypes);
        String readerDbKey = org.koin.core.definition.BeanDefinitionKt.indexKey(readerDbDefinition.getPrimaryType(), null, rootScope);
        org.koin.core.instance.SingleInstanceFactory readerDbFactory = new org.koin.core.instance.SingleInstanceFactory<>(readerDbDefinition);
        module.saveMapping(readerDbKey, readerDbFactory, false);
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(readerDbFactory);
        }

        AppPreferencesProvider preferencesProvider = AppPreferencesProvider.INSTANCE;
        // PreferenceStore is bound through AppPreferencesProvider and, like the others, keyed
        // without a qualifier.
        org.koin.core.definition.BeanDefinition preferencesDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.prefs.PreferenceStore.class), null, preferencesProvider, singleKind, noSecondaryTypes);
        String preferencesKey = org.koin.core.definition.BeanDefinitionKt.indexKey(preferencesDefinition.getPrimaryType(), null, rootScope);
        // SingleInstanceFactory holds the created object; a second get on the same key returns it
        // instead of calling the provider again.
        org.koin.core.instance.SingleInstanceFactory preferencesFactory = new org.koin.core.instance.SingleInstanceFactory<>(preferencesDefinition);
        module.saveMapping(preferencesKey, preferencesFactory, false);
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(preferencesFactory);
        }

        RemoteConfigInitializer remoteConfigInitializer = RemoteConfigInitializer.INSTANCE;
        // RemoteConfigInitializer runs when FirebaseRemoteConfig is first resolved, for example
        // when AppRepositoryFactory builds the repository.
        org.koin.core.definition.BeanDefinition remoteConfigDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.google.firebase.remoteconfig.FirebaseRemoteConfig.class), null, remoteConfigInitializer, singleKind, noSecondaryTypes);
        String remoteConfigKey = org.koin.core.definition.BeanDefinitionKt.indexKey(remoteConfigDefinition.getPrimaryType(), null, rootScope);
        org.koin.core.instance.SingleInstanceFactory remoteConfigFactory = new org.koin.core.instance.SingleInstanceFactory<>(remoteConfigDefinition);
        module.saveMapping(remoteConfigKey, remoteConfigFactory, false);
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(remoteConfigFactory);
        }

        // PreferencesFactoryProvider.instance returns a plain new LanguageRepository and takes
        // nothing from the scope, so this single has no dependencies of its own.
        PreferencesFactoryProvider languageProvider = PreferencesFactoryProvider.instance;
        org.koin.core.definition.BeanDefinition languageDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LanguageRepository.class), null, languageProvider, singleKind, noSecondaryTypes);
        String languageKey = org.koin.core.definition.BeanDefinitionKt.indexKey(languageDefinition.getPrimaryType(), null, rootScope);
        org.koin.core.instance.SingleInstanceFactory languageFactory = new org.koin.core.instance.SingleInstanceFactory<>(languageDefinition);
        module.saveMapping(languageKey, languageFactory, false);
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(languageFactory);
        }

        // The only provider here created on each call of invoke rather than taken from a static
        // instance, because it has to carry the application.
        AppRepositoryFactory repositoryProvider = new AppRepositoryFactory(application);
        // The primary type is AppRepository, the same class the view model creators request from
        // the scope, so the two must stay in step.
        org.koin.core.definition.BeanDefinition repositoryDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRepository.class), null, repositoryProvider, singleKind, noSecondaryTypes);
        String repositoryKey = org.koin.core.definition.BeanDefinitionKt.indexKey(repositoryDefinition.getPrimaryType(), null, rootScope);
        org.koin.core.instance.SingleInstanceFactory repositoryFactory = new org.koin.core.instance.SingleInstanceFactory<>(repositoryDefinition);
        module.saveMapping(repositoryKey, repositoryFactory, false);
        // When eager, building AppRepository at start also runs its four scope lookups at that
        // moment.
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(repositoryFactory);
        }

        // View models: a new instance on each request
        FileManagerViewModelCreator onboardingProvider = FileManagerViewModelCreator.instance;
        // View models use the Factory kind and an org.koin.core.instance.FactoryInstanceFactory wrapper, while the singletons above
        // use org.koin.core.instance.SingleInstanceFactory.
        org.koin.core.definition.Kind factoryKind = org.koin.core.definition.Kind.Factory;
        // Factory definitions never go into the eager list; with no instance to keep, each is
        // built only when a caller requests that view model.
        org.koin.core.definition.BeanDefinition onboardingDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), null, onboardingProvider, factoryKind, noSecondaryTypes);
        // Key and FactoryInstanceFactory are created inline and saved with the same false override
        // flag, so each view model type can have just one unqualified binding.
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(onboardingDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(onboardingDefinition), false);

        ImageViewModelCreator fileProvider = ImageViewModelCreator.instance;
        // FileViewModel's provider is ImageViewModelCreator.instance, whose invoke constructs a
        // FileViewModel around the AppRepository single.
        org.koin.core.definition.BeanDefinition fileDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FileViewModel.class), null, fileProvider, factoryKind, noSecondaryTypes);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(fileDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(fileDefinition), false);

        FilesViewModelCreator documentProvider = FilesViewModelCreator.instance;
        // DocumentViewModel is built by FilesViewModelCreator.instance, again from the shared
        // AppRepository.
        org.koin.core.definition.BeanDefinition documentDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DocumentViewModel.class), null, documentProvider, factoryKind, noSecondaryTypes);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(documentDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(documentDefinition), false);

        FilesViewModelFactory languageViewModelProvider = FilesViewModelFactory.INSTANCE;
        // The class literal fixes what each provider must return: callers cast the fetched object
        // to the requested class, as the creators in this package do, so a provider returning
        // another class fails at that cast.
        org.koin.core.definition.BeanDefinition languageViewModelDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LanguageViewModel.class), null, languageViewModelProvider, factoryKind, noSecondaryTypes);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(languageViewModelDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(languageViewModelDefinition), false);

        ProviderFactoryB premiumProvider = ProviderFactoryB.INSTANCE;
        org.koin.core.definition.BeanDefinition premiumDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PremiumViewModel.class), null, premiumProvider, factoryKind, noSecondaryTypes);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(premiumDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(premiumDefinition), false);

        ScanViewModelFactory purchaseProvider = ScanViewModelFactory.INSTANCE;
        org.koin.core.definition.BeanDefinition purchaseDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), null, purchaseProvider, factoryKind, noSecondaryTypes);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(purchaseDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(purchaseDefinition), false);

        ProviderFactoryF renameProvider = ProviderFactoryF.INSTANCE;
        org.koin.core.definition.BeanDefinition renameDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RenameViewModel.class), null, renameProvider, factoryKind, noSecondaryTypes);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(renameDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(renameDefinition), false);

        ProviderFactoryC searchProvider = ProviderFactoryC.INSTANCE;
        org.koin.core.definition.BeanDefinition searchDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, searchProvider, factoryKind, noSecondaryTypes);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(searchDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(searchDefinition), false);

        ProviderFactoryD imageProvider = ProviderFactoryD.INSTANCE;
        org.koin.core.definition.BeanDefinition imageDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageViewModel.class), null, imageProvider, factoryKind, noSecondaryTypes);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(imageDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(imageDefinition), false);

        EditorViewModelFactory imagesProvider = EditorViewModelFactory.INSTANCE;
        org.koin.core.definition.BeanDefinition imagesDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImagesViewModel.class), null, imagesProvider, factoryKind, noSecondaryTypes);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(imagesDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(imagesDefinition), false);

        ProviderFactoryE settingsProvider = ProviderFactoryE.INSTANCE;
        org.koin.core.definition.BeanDefinition settingsDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, settingsProvider, factoryKind, noSecondaryTypes);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(settingsDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(settingsDefinition), false);

        ToolsViewModelFactory translationProvider = ToolsViewModelFactory.INSTANCE;
        org.koin.core.definition.BeanDefinition translationDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TranslationViewModel.class), null, translationProvider, factoryKind, noSecondaryTypes);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(translationDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(translationDefinition), false);

        ImagesViewModelFactory toolsProvider = ImagesViewModelFactory.INSTANCE;
        org.koin.core.definition.BeanDefinition toolsDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ToolsViewModel.class), null, toolsProvider, factoryKind, noSecondaryTypes);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(toolsDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(toolsDefinition), false);

        HomeViewModelFactory homeProvider = HomeViewModelFactory.INSTANCE;
        org.koin.core.definition.BeanDefinition homeDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, homeProvider, factoryKind, noSecondaryTypes);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(homeDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(homeDefinition), false);

        SettingsViewModelFactory readerProvider = SettingsViewModelFactory.INSTANCE;
        // Registration order has no effect on lookups: Koin resolves by key, and providers fetch
        // their dependencies only when invoked, so these view model blocks could be rearranged.
        org.koin.core.definition.BeanDefinition readerDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReaderViewModel.class), null, readerProvider, factoryKind, noSecondaryTypes);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(readerDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(readerDefinition), false);

        DocumentViewModelFactory scanProvider = DocumentViewModelFactory.INSTANCE;
        org.koin.core.definition.BeanDefinition scanDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScanViewModel.class), null, scanProvider, factoryKind, noSecondaryTypes);
        // ScanViewModel is the last of the sixteen view model mappings, all sharing factoryKind,
        // rootScope and the empty secondary type list.
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(scanDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(scanDefinition), false);

        // Returning Unit satisfies Function1; all effects of invoke are the mappings saved on the
        // module.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Lambda arity 1 matches the single receiver argument of invoke.
     */
    public AppModule(ApplicationClass application) {
        super(1);
        this.application = application;
    }
}
