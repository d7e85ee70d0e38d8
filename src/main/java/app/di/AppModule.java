package app.di;

import app.color.format.AppUtils;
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

public final class AppModule extends h.r.b.i_2 implements h.r.a.l_2 {
    public final ApplicationClass application;

    @Override
    public Object i(Object receiver) {
        m.c.c.k.a module = (m.c.c.k.a) receiver;
        h.r.b.h_2.f(module, "$this$module");
        AnalyticsProvider analyticsProvider = AnalyticsProvider.INSTANCE;
        m.c.c.g.c_2 singleKind = m.c.c.g.c_2.Singleton;
        m.c.c.n.b scopeRegistry = m.c.c.n.b.e;
        m.c.c.m.b rootScope = m.c.c.n.b.f;
        h.o.g_2 noSecondaryTypes = h.o.g_2.p;

        // Singletons: register each definition and remember it for eager creation when the module asks for it
        m.c.c.g.a analyticsDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(FirebaseAnalytics.class), null, analyticsProvider, singleKind, noSecondaryTypes);
        // The key depends only on the class, a null qualifier and the root scope. A second
        // definition for the same class here would produce the same key.
        String analyticsKey = AppUtils.definitionKey(analyticsDefinition.b_3, null, rootScope);
        m.c.c.i.d_2 analyticsFactory = new m.c.c.i.d_2<>(analyticsDefinition);
        module.a(analyticsKey, analyticsFactory, false);
        // Only singleton factories are added to module.b_3, and only when module.a is true. The
        // view model definitions below never are.
        if (module.a) {
            module.b_3.add(analyticsFactory);
        }

        // ReaderDb, the e.k.a.b.a and e.g.d.z.k_2 definitions, and LanguageRepository are all
        // resolved by AppRepositoryFactory. Removing any of them leaves that factory's lookups
        // without a definition here.
        ReaderDbProvider readerDbProvider = ReaderDbProvider.INSTANCE;
        m.c.c.g.a readerDbDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(ReaderDb.class), null, readerDbProvider, singleKind, noSecondaryTypes);
        String readerDbKey = AppUtils.definitionKey(readerDbDefinition.b_3, null, rootScope);
        m.c.c.i.d_2 readerDbFactory = new m.c.c.i.d_2<>(readerDbDefinition);
        module.a(readerDbKey, readerDbFactory, false);
        if (module.a) {
            module.b_3.add(readerDbFactory);
        }

        AppPreferencesProvider preferencesProvider = AppPreferencesProvider.INSTANCE;
        m.c.c.g.a preferencesDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(e.k.a.b.a.class), null, preferencesProvider, singleKind, noSecondaryTypes);
        String preferencesKey = AppUtils.definitionKey(preferencesDefinition.b_3, null, rootScope);
        m.c.c.i.d_2 preferencesFactory = new m.c.c.i.d_2<>(preferencesDefinition);
        module.a(preferencesKey, preferencesFactory, false);
        if (module.a) {
            module.b_3.add(preferencesFactory);
        }

        RemoteConfigInitializer remoteConfigInitializer = RemoteConfigInitializer.INSTANCE;
        m.c.c.g.a remoteConfigDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(e.g.d.z.k_2.class), null, remoteConfigInitializer, singleKind, noSecondaryTypes);
        String remoteConfigKey = AppUtils.definitionKey(remoteConfigDefinition.b_3, null, rootScope);
        m.c.c.i.d_2 remoteConfigFactory = new m.c.c.i.d_2<>(remoteConfigDefinition);
        module.a(remoteConfigKey, remoteConfigFactory, false);
        if (module.a) {
            module.b_3.add(remoteConfigFactory);
        }

        // Despite its name, PreferencesFactoryProvider supplies the LanguageRepository definition,
        // not the preferences one above.
        PreferencesFactoryProvider languageProvider = PreferencesFactoryProvider.instance;
        m.c.c.g.a languageDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(LanguageRepository.class), null, languageProvider, singleKind, noSecondaryTypes);
        String languageKey = AppUtils.definitionKey(languageDefinition.b_3, null, rootScope);
        m.c.c.i.d_2 languageFactory = new m.c.c.i.d_2<>(languageDefinition);
        module.a(languageKey, languageFactory, false);
        if (module.a) {
            module.b_3.add(languageFactory);
        }

        // This is the only provider created per module instance, because it carries the
        // application. All the other providers are shared static instances.
        AppRepositoryFactory repositoryProvider = new AppRepositoryFactory(application);
        m.c.c.g.a repositoryDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(AppRepository.class), null, repositoryProvider, singleKind, noSecondaryTypes);
        String repositoryKey = AppUtils.definitionKey(repositoryDefinition.b_3, null, rootScope);
        m.c.c.i.d_2 repositoryFactory = new m.c.c.i.d_2<>(repositoryDefinition);
        module.a(repositoryKey, repositoryFactory, false);
        if (module.a) {
            module.b_3.add(repositoryFactory);
        }

        // View models: a new instance on each request
        FileManagerViewModelCreator onboardingProvider = FileManagerViewModelCreator.instance;
        // View models use the Factory kind and an m.c.c.i.a wrapper, while the singletons above
        // use m.c.c.i.d_2.
        m.c.c.g.c_2 factoryKind = m.c.c.g.c_2.Factory;
        m.c.c.g.a onboardingDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(OnboardingViewModel.class), null, onboardingProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(onboardingDefinition.b_3, null, rootScope), new m.c.c.i.a<>(onboardingDefinition), false);

        ImageViewModelCreator fileProvider = ImageViewModelCreator.instance;
        m.c.c.g.a fileDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(FileViewModel.class), null, fileProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(fileDefinition.b_3, null, rootScope), new m.c.c.i.a<>(fileDefinition), false);

        FilesViewModelCreator documentProvider = FilesViewModelCreator.instance;
        m.c.c.g.a documentDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(DocumentViewModel.class), null, documentProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(documentDefinition.b_3, null, rootScope), new m.c.c.i.a<>(documentDefinition), false);

        LanguageViewModelFactory languageViewModelProvider = LanguageViewModelFactory.INSTANCE;
        m.c.c.g.a languageViewModelDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(LanguageViewModel.class), null, languageViewModelProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(languageViewModelDefinition.b_3, null, rootScope), new m.c.c.i.a<>(languageViewModelDefinition), false);

        PremiumViewModelFactory premiumProvider = PremiumViewModelFactory.INSTANCE;
        m.c.c.g.a premiumDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(PremiumViewModel.class), null, premiumProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(premiumDefinition.b_3, null, rootScope), new m.c.c.i.a<>(premiumDefinition), false);

        PurchaseViewModelFactory purchaseProvider = PurchaseViewModelFactory.INSTANCE;
        m.c.c.g.a purchaseDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(PurchaseViewModel.class), null, purchaseProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(purchaseDefinition.b_3, null, rootScope), new m.c.c.i.a<>(purchaseDefinition), false);

        RenameViewModelFactory renameProvider = RenameViewModelFactory.INSTANCE;
        m.c.c.g.a renameDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(RenameViewModel.class), null, renameProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(renameDefinition.b_3, null, rootScope), new m.c.c.i.a<>(renameDefinition), false);

        SearchViewModelFactory searchProvider = SearchViewModelFactory.INSTANCE;
        m.c.c.g.a searchDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(SearchViewModel.class), null, searchProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(searchDefinition.b_3, null, rootScope), new m.c.c.i.a<>(searchDefinition), false);

        // Registered under ImageViewModel even though the provider is named
        // EditorViewModelFactory. Lookups go by the class passed here, not by the provider's name.
        EditorViewModelFactory imageProvider = EditorViewModelFactory.INSTANCE;
        m.c.c.g.a imageDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(ImageViewModel.class), null, imageProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(imageDefinition.b_3, null, rootScope), new m.c.c.i.a<>(imageDefinition), false);

        ImagesViewModelFactory imagesProvider = ImagesViewModelFactory.INSTANCE;
        m.c.c.g.a imagesDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(ImagesViewModel.class), null, imagesProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(imagesDefinition.b_3, null, rootScope), new m.c.c.i.a<>(imagesDefinition), false);

        SettingsViewModelFactory settingsProvider = SettingsViewModelFactory.INSTANCE;
        m.c.c.g.a settingsDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(SettingsViewModel.class), null, settingsProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(settingsDefinition.b_3, null, rootScope), new m.c.c.i.a<>(settingsDefinition), false);

        // Registered under TranslationViewModel even though the provider is named
        // FilesViewModelFactory.
        FilesViewModelFactory translationProvider = FilesViewModelFactory.INSTANCE;
        m.c.c.g.a translationDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(TranslationViewModel.class), null, translationProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(translationDefinition.b_3, null, rootScope), new m.c.c.i.a<>(translationDefinition), false);

        ToolsViewModelFactory toolsProvider = ToolsViewModelFactory.INSTANCE;
        m.c.c.g.a toolsDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(ToolsViewModel.class), null, toolsProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(toolsDefinition.b_3, null, rootScope), new m.c.c.i.a<>(toolsDefinition), false);

        HomeViewModelFactory homeProvider = HomeViewModelFactory.INSTANCE;
        m.c.c.g.a homeDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(HomeViewModel.class), null, homeProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(homeDefinition.b_3, null, rootScope), new m.c.c.i.a<>(homeDefinition), false);

        // Registered under ReaderViewModel even though the provider is named
        // DocumentViewModelFactory.
        DocumentViewModelFactory readerProvider = DocumentViewModelFactory.INSTANCE;
        m.c.c.g.a readerDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(ReaderViewModel.class), null, readerProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(readerDefinition.b_3, null, rootScope), new m.c.c.i.a<>(readerDefinition), false);

        ScanViewModelFactory scanProvider = ScanViewModelFactory.INSTANCE;
        m.c.c.g.a scanDefinition = new m.c.c.g.a<>(rootScope, h.r.b.o.a(ScanViewModel.class), null, scanProvider, factoryKind, noSecondaryTypes);
        module.a(AppUtils.definitionKey(scanDefinition.b_3, null, rootScope), new m.c.c.i.a<>(scanDefinition), false);

        return h.m_2.a;
    }

    public AppModule(ApplicationClass application) {
        super(1);
        this.application = application;
    }
}
