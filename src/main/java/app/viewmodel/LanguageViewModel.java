/*
 * Supplies a fixed list of languages. getLanguages rebuilds the list on every call from eleven
 * hard-coded LanguageInfo entries. Each entry gets an English name, a display string, two code
 * strings, null and 16. The repository is used only for a null check.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.di.AppRepository;
import app.translate.LanguageInfo;

import java.util.ArrayList;
import java.util.Objects;

public final class LanguageViewModel extends ViewModel {

    public AppRepository repository;

    public LanguageViewModel(AppRepository dataRepositry) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepositry, "dataRepositry");
        this.repository = dataRepositry;
    }

    public final ArrayList<LanguageInfo> getLanguages() {
        ArrayList<LanguageInfo> arrayList;
        // countryList is only checked for null, throwing NullPointerException when it is missing;
        // its contents are never read, so changes there do not alter this list.
        Objects.requireNonNull(repository.countryList);
        // A new ArrayList on each call, so callers may sort or trim it without affecting later
        // calls; the order is fixed, English at index 0 through Arabic at index 10.
        arrayList = new ArrayList();
        LanguageInfo languageInfo;
        arrayList.add(new LanguageInfo("English", "En", "en", "en-US", null, 16));
        languageInfo = new LanguageInfo("Chinese Simplified", "中文简体", "zh", "zh-CN", null, 16);

        arrayList.add(languageInfo);
        languageInfo = new LanguageInfo("Japanese", "日本語", "ja", "ja-JP", null, 16);

        arrayList.add(languageInfo);
        languageInfo = new LanguageInfo("Korean", "한국어", "ko", "ko-KR", null, 16);

        arrayList.add(languageInfo);
        languageInfo = new LanguageInfo("Spanish", "Español", "es", "es-US", null, 16);

        arrayList.add(languageInfo);
        languageInfo = new LanguageInfo("French", "français", "fr", "fr-FR", null, 16);

        arrayList.add(languageInfo);
        languageInfo = new LanguageInfo("Portuguese", "Português", "pt", "pt-BR", null, 16);

        arrayList.add(languageInfo);
        languageInfo = new LanguageInfo("German", "Deutsch", "de", "de-DE", null, 16);

        arrayList.add(languageInfo);
        languageInfo = new LanguageInfo("Italian", "Italiano", "it", "it-IT", null, 16);

        arrayList.add(languageInfo);
        languageInfo = new LanguageInfo("Russian", "русский", "ru", "ru-RU", null, 16);

        arrayList.add(languageInfo);
        languageInfo = new LanguageInfo("Arabic", "العربية", "ar", "ar-SA", null, 16);

        arrayList.add(languageInfo);
        return arrayList;
    }
}
