package app.viewmodel;

import d.t.l0;

import app.ads.DriveFilesCallback;
import app.di.AppRepository;
import app.di.TranslationDataFetcher;
import app.translate.LanguageInfo;
import app.translate.TranslationRequest;
import app.util.CoroutineUtils;

import kotlinx.coroutines.v0;
import kotlinx.coroutines.x;

import java.util.Objects;

public final class TranslationViewModel extends l0 {
    public AppRepository repository;

    public TranslationViewModel(AppRepository dataRepositry) {
        h.r.b.h_2.f(dataRepositry, "dataRepositry");
        this.repository = dataRepositry;
    }

    /**
     * Returns the name of the first language whose code matches. It falls back to "English" when
     * none matches, including when the list is empty.
     */
    public final String getLanguageName(String code) {
        String result;
        h.r.b.h_2.f(code, "code");
        AppRepository repo = this.repository;
        Objects.requireNonNull(repo);
        h.r.b.h_2.f(code, "languageCode");
        // The size is read once before the loop, so entries added during the search are not
        // checked.
        int size = repo.countryList.getLanguageList().size();
        int i = 0;
        while (true) {
            if (i >= size) {
                result = "English";
                break;
            } else if (h.r.b.h_2.a(code, ((LanguageInfo) repo.countryList.getLanguageList().get(i)).code)) {
                result = ((LanguageInfo) repo.countryList.getLanguageList().get(i)).name;
                break;
            } else {
                i++;
            }
        }
        return result;
    }

    /**
     * Does nothing when networkAccess is false, and in that case the callback is never called.
     */
    public final void translate(TranslationRequest postObj, boolean networkAccess, boolean isTranslate, DriveFilesCallback callback) {
        h.r.b.h_2.f(postObj, "postObj");
        h.r.b.h_2.f(callback, "callBack");
        AppRepository repo = this.repository;
        Objects.requireNonNull(repo);
        h.r.b.h_2.f(postObj, "postReqObj");
        h.r.b.h_2.f(callback, "callBack");
        if (networkAccess) {
            v0 scope = v0.p;
            x dispatcher = i.a.l0.a;
            CoroutineUtils.launch(scope, i.a.a2.n_2.c, null, new TranslationDataFetcher(callback, postObj, null), 2, null);
        }
    }
}
