/*
 * Runs on a click in MainActivity. Sign-out is started through a client built from the default
 * sign-in options, and the shared DialogHelper is pointed at this activity and dismissed. The
 * login menu item then gets the ic_account icon back, provided the options menu exists and
 * contains it.
 */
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
 * Click handler that builds a sign-in client from the default sign-in options, signs out with it,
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
        GoogleSignInOptions vexAttention = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
        GoogleSignInClient distraction = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(mainActivity, vexAttention);
        // signOut returns a task that is not waited on, so the dismissal and icon reset below run
        // right away, before sign-out has completed.
        distraction.signOut();
        DialogHelper.activity = mainActivity;
        DialogHelper dialogHelper = DialogHelper.instance;
        MenuItem item = null;
        // DialogHelper is kept as one static instance created lazily here; its static activity
        // field is assigned before the instance is fetched or built.
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(null);
            DialogHelper.instance = dialogHelper;
        }
        dialogHelper.dismiss();

        Menu menu = mainActivity.menu;
        // menu is null until the activity has one, and findItem may also return null; in either
        // case the icon is left unchanged.
        if (menu != null) {
            item = menu.findItem(R.id.login);
        }

        if (item != null) {
            item.setIcon(ContextCompat.getDrawable(mainActivity, R.drawable.ic_account));
        }

    }
}
