/*
 * Function called with a chosen list index that switches the app language. It looks up the code at
 * that index, applies it through LocaleHelper, runs onLanguageChanged and then dismisses the
 * dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;

import com.tordania.pdfreader.pdfeditor.pdfscanner.other.LocaleHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageSelectListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final Context context;
    public final String[] languageCodes;
    public final Function0<Unit> onLanguageChanged;
    public final Dialog dialog;

    public LanguageSelectListener(Context context, String[] strArr, Function0<Unit> function0, Dialog dialog) {
        super(1);
        this.context = context;
        this.languageCodes = strArr;
        this.onLanguageChanged = function0;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        int intValue = num.intValue();
        LocaleHelper localeHelper = LocaleHelper.INSTANCE;
        Context context = this.context;
        // An index outside languageCodes throws ArrayIndexOutOfBoundsException before anything
        // changes. With three codes, index 2 selects the third code.
        String str = this.languageCodes[intValue];
        Intrinsics.checkNotNullExpressionValue(str, "languageCodes[it]");
        localeHelper.setLocale(context, str);
        // The callback runs after the locale is set, so it sees the new language, and before the
        // dialog closes.
        this.onLanguageChanged.invoke();
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
