/*
 * Looks up display names for language codes and starts translation requests. getLanguageName
 * searches the repository's countryList. translate hands a TranslationRequest and a
 * DriveFilesCallback to a TranslationDataFetcher coroutine. Both methods read the repository field
 * once and reject null arguments before any work.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.ads.DriveFilesCallback;
import app.di.AppRepository;
import app.di.TranslationDataFetcher;
import app.translate.LanguageInfo;
import app.translate.TranslationRequest;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.GlobalScope;

import java.util.Objects;

public final class TranslationViewModel extends ViewModel {
    public AppRepository repository;

    public TranslationViewModel(AppRepository dataRepositry) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepositry, "dataRepositry");
        this.repository = dataRepositry;
    }

    public final String getLanguageName(String code) {
        String result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        AppRepository repo = this.repository;
        Objects.requireNonNull(repo);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "languageCode");
        // Linear scan comparing code by equality with each entry's code and returning the first
        // match's name; size is read once. With no match or an empty list the result is "English",
        // e.g. code "xx" with no "xx" entry gives "English".
        int size = repo.countryList.getLanguages().size();
        int i = 0;
        while (true) {
            if (i >= size) {
                result = "English";
                break;
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(code, ((LanguageInfo) repo.countryList.getLanguages().get(i)).code)) {
                result = ((LanguageInfo) repo.countryList.getLanguages().get(i)).name;
                break;
            } else {
                i++;
            }
        }
        return result;
    }

    public final void translate(TranslationRequest postObj, boolean networkAccess, boolean isTranslate, DriveFilesCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postObj, "postObj");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callBack");
        AppRepository repo = this.repository;
        Objects.requireNonNull(repo);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postObj, "postReqObj");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callBack");
        // Only networkAccess decides whether anything runs; when false the method returns and the
        // callback is never called.
        if (networkAccess) {
            GlobalScope scope = GlobalScope.INSTANCE;
            CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // The coroutine is launched in GlobalScope on the Main dispatcher with default start,
            // so it is not cancelled when this ViewModel is cleared; TranslationDataFetcher gets
            // the callback, the request and a null third argument.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new TranslationDataFetcher(callback, postObj, null));
        }
    }
}
