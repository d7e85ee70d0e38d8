/*
 * Checks the Koin definitions the application registers at start-up under Robolectric. Each of the
 * sixteen view model classes listed is resolved from the global Koin context and must come back as
 * exactly that class. A missing definition fails the test, and so does one returning a subclass or
 * a different type.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner;

import static org.junit.Assert.assertEquals;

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

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** The Koin graph ApplicationClass starts gives every view model class an instance of that class. */
@RunWith(RobolectricTestRunner.class)
public class AppModuleTest {
    @Test
    public void everyViewModelIsBuiltByItsOwnProvider() {
        Class<?>[] types = {OnboardingViewModel.class, FileViewModel.class, DocumentViewModel.class, LanguageViewModel.class,
                PremiumViewModel.class, PurchaseViewModel.class, RenameViewModel.class, SearchViewModel.class, ImageViewModel.class,
                ImagesViewModel.class, SettingsViewModel.class, TranslationViewModel.class, ToolsViewModel.class, HomeViewModel.class,
                ReaderViewModel.class, ScanViewModel.class};
        for (Class<?> type : types) {
            // No qualifier and no parameters are given, so this resolves the default definition
            // for the type.
            Object instance = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
            // Comparing getClass with the requested type rejects subclasses, which an instanceof
            // check would accept.
            assertEquals(type, instance.getClass());
        }
    }
}
