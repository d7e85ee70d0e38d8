package app.ui.listener;

import android.accounts.Account;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import app.ads.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Click handler that builds a sign-in client from the default sign-in options, calls e() on it,
 * then resets the login menu icon.
 */
public final class LoginMenuListener implements View.OnClickListener {
    public final MainActivity notion;

    public LoginMenuListener(MainActivity mainActivity) {
        this.notion = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = notion;
        boolean hasIntervene = MainActivity.DEFAULT_FLAG;
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        new HashSet();
        new HashMap();
        Objects.requireNonNull(googleSignInOptions, "null reference");
        // Copies the default scope set, so the adds and removes below leave
        // GoogleSignInOptions.DEFAULT_SIGN_IN unchanged.
        Set psychologyInfluence = new HashSet(googleSignInOptions.q);
        boolean tonePremonition = googleSignInOptions.t;
        boolean reconcilePromise = googleSignInOptions.u;
        boolean persona = googleSignInOptions.s;
        String from = googleSignInOptions.v;
        Account skinAlignment = googleSignInOptions.r;
        String swapArt = googleSignInOptions.w;
        Map feelUp = GoogleSignInOptions.b0(googleSignInOptions.x);
        String serum = googleSignInOptions.y;
        // D is removed only when the set also holds E.
        if (psychologyInfluence.contains(GoogleSignInOptions.E)) {
            Scope scope = GoogleSignInOptions.D;
            if (psychologyInfluence.contains(scope)) {
                psychologyInfluence.remove(scope);
            }
        }
        // C is added when s is set and there is either no account or at least one scope; an
        // account with an empty set adds nothing.
        if (persona && (skinAlignment == null || !psychologyInfluence.isEmpty())) {
            psychologyInfluence.add(GoogleSignInOptions.C);
        }
        // All fields except the adjusted scope list carry over from the defaults.
        GoogleSignInOptions vexAttention = new GoogleSignInOptions(3, new ArrayList(psychologyInfluence), skinAlignment, persona, tonePremonition, reconcilePromise, from, swapArt, feelUp, serum);
        GoogleSignInClient distraction = new GoogleSignInClient(mainActivity, vexAttention);
        distraction.e();
        DialogHelper.activity = mainActivity;
        DialogHelper dialogHelper = DialogHelper.instance;
        MenuItem item = null;
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(null);
            DialogHelper.instance = dialogHelper;
        }
        dialogHelper.dismiss();

        // The icon changes only when both the menu and its login item exist.
        Menu menu = mainActivity.menu;
        if (menu != null) {
            item = menu.findItem(R.id.login);
        }

        if (item != null) {
            item.setIcon(ContextCompat.getDrawable(mainActivity, R.drawable.ic_account));
        }

    }
}
