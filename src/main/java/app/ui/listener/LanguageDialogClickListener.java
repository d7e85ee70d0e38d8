/*
 * Opens a language picker dialog from the main screen. It first dismisses any shared dialog, then
 * inflates the language layout and checks that each required view exists. The list comes from two
 * parallel string arrays of names and codes, with the entry whose code matches the current locale
 * marked. Selection goes to a listener that also receives the restart action and the dialog. If
 * any required view is missing, the method throws a NullPointerException naming the last ID it
 * looked up.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DialogDismissClickListener;
import app.ads.DialogHelper;
import app.ads.LanguageSelectListener;
import app.translate.LanguageModel;
import app.ui.adapter.LanguageAdapter;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.other.LocaleHelper;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import java.util.ArrayList;

public final class LanguageDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LanguageDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        boolean defaultFlag = MainActivity.DEFAULT_FLAG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        DialogHelper.activity = this.activity;
        DialogHelper helperInstance = DialogHelper.instance;
        if (helperInstance == null) {
            helperInstance = new DialogHelper(null);
            DialogHelper.instance = helperInstance;
        }
        helperInstance.dismiss();
        // The restart action is only passed on to the selection listener built below; nothing in
        // this method runs it.
        RestartActivityAction callback = new RestartActivityAction(this.activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        Dialog dialog = new Dialog(this.activity, R.style.ThemeDialog);
        dialog.requestWindowFeature(1);
        // Not cancelable, so back or an outside tap does not close it. The button wired below
        // dismisses it, and the selection listener also receives the dialog.
        dialog.setCancelable(false);
        View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_language, null, false);
        // Tracks the view looked up last, for the error message below
        int missingId = R.id.rv_data;
        // missingId is advanced before each lookup, so on failure it holds the ID that returned
        // null. For example, if tv_title is absent, the error names tv_title.
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_data);
        if (recyclerView != null) {
            missingId = R.id.tv_negative;
            AppCompatTextView tv_negative = (AppCompatTextView) dialogView.findViewById(R.id.tv_negative);
            if (tv_negative != null) {
                missingId = R.id.tv_positive;
                AppCompatTextView tv_positive = (AppCompatTextView) dialogView.findViewById(R.id.tv_positive);
                if (tv_positive != null) {
                    missingId = R.id.tv_title;
                    TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
                    if (tv_title != null) {
                        missingId = R.id.view_separator;
                        View view_separator = dialogView.findViewById(R.id.view_separator);
                        if (view_separator != null) {
                            // The cast assumes the layout's root is a CardView, and any other root
                            // throws ClassCastException.
                            dialog.setContentView((CardView) dialogView);
                            // tv_positive is labelled Cancel and later gets the dismiss listener.
                            // tv_negative, tv_title and view_separator are only checked for
                            // presence.
                            tv_positive.setText(this.activity.getString(R.string.cancel));
                            String[] languageNames = this.activity.getResources().getStringArray(R.array.appLanguages);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(languageNames, "resources.getStringArray(R.array.appLanguages)");
                            String[] languageCodes = this.activity.getResources().getStringArray(R.array.appLanguageCodes);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(languageCodes, "resources.getStringArray(R.array.appLanguageCodes)");
                            String language = LocaleHelper.INSTANCE.getLanguage(this.activity);
                            // indexOf gives -1 when the current code is absent, and then no entry
                            // is marked selected.
                            int selectedIndex = kotlin.collections.ArraysKt.indexOf(languageCodes, language);
                            LanguageSelectListener languageSelectListener = new LanguageSelectListener(this.activity, languageCodes, callback, dialog);
                            ArrayList languageList = new ArrayList();
                            int length = languageNames.length;
                            int position = 0;
                            int index = 0;
                            // position walks languageNames and index walks languageCodes in step,
                            // so the arrays must share order. A shorter codes array throws
                            // ArrayIndexOutOfBoundsException, while extra codes are ignored. With
                            // names [English, French], codes [en, fr] and current fr, the list is
                            // (English, en, false), (French, fr, true).
                            while (position < length) {
                                String lang = languageNames[position];
                                position++;
                                int nextIndex = index + 1;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lang, "language");
                                String str = languageCodes[index];
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "languageCodes[index]");
                                languageList.add(new LanguageModel(lang, str, index == selectedIndex));
                                index = nextIndex;
                            }
                            recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity, 1, false));
                            recyclerView.setAdapter(new LanguageAdapter(languageList, languageSelectListener));
                            tv_positive.setOnClickListener(new DialogDismissClickListener(dialog));
                            dialog.show();
                            // The window is read after show; if it is null, the background is left
                            // unchanged.
                            Window window = dialog.getWindow();
                            if (window == null) {
                                return;
                            }
                            window.setBackgroundDrawableResource(17170445);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = dialogView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
