/*
 * Click handler that either goes straight to the Drive upload or first starts a Google sign-in.
 * When e.g.b.c.a.x.a.a returns a non-null GoogleSignInAccount for the activity, it passes that
 * account's n() to initDriveService and then calls uploadFile. Otherwise it copies the settings of
 * GoogleSignInOptions.z into new options, adds the Drive file scope and launches the sign-in
 * intent with request code 400, so the reply comes back to the activity's onActivityResult under
 * that code.
 */
package app.ui.listener;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.TestActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public final class DriveSignInClickListener2 implements View.OnClickListener {
    public final TestActivity activity;

    public DriveSignInClickListener2(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public final void onClick(View view) {
        TestActivity testActivity = this.activity;
        int i2 = TestActivity.DEFAULT_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(testActivity, "this$0");
        // initDriveService runs before uploadFile, and the early return keeps a second sign-in
        // from starting once an account is present.
        if (e.g.b.c.a.x.a.a(testActivity) != null) {
            TestActivity testActivity2 = this.activity;
            GoogleSignInAccount account = e.g.b.c.a.x.a.a(testActivity);
            testActivity2.initDriveService(account == null ? null : account.n());
            this.activity.uploadFile();
            return;
        }

        // Build sign-in options requesting the Drive file scope
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.z;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(googleSignInOptions, "null reference");
        // The copy constructor builds a new set from the template's scopes, so the additions below
        // do not touch the shared GoogleSignInOptions.z object.
        HashSet scopeSet = new HashSet<>(googleSignInOptions.q);
        boolean serverAuthCodeRequested = googleSignInOptions.t;
        boolean forceCodeForRefreshToken = googleSignInOptions.u;
        boolean idTokenRequested = googleSignInOptions.s;
        String serverClientId = googleSignInOptions.v;
        Account account = googleSignInOptions.r;
        String hostedDomain = googleSignInOptions.w;
        Map<Integer, e.g.b.c.c.d.d.c.a> extensions = GoogleSignInOptions.b0(googleSignInOptions.x);
        String logSessionId = googleSignInOptions.y;
        scopeSet.add(GoogleSignInOptions.B);
        Scope scope = new Scope("https://www.googleapis.com/auth/drive.file");
        Scope[] scopes = new Scope[0];
        scopeSet.add(scope);
        scopeSet.addAll(Arrays.asList(scopes));
        // Scope D is removed only when E is also in the set; when E is absent, D stays if it was
        // there.
        if (scopeSet.contains(GoogleSignInOptions.E)) {
            Scope removableScope = GoogleSignInOptions.D;
            if (scopeSet.contains(removableScope)) {
                scopeSet.remove(removableScope);
            }
        }
        // Scope C is added only when the id-token flag is set and either no account is given or
        // the set holds at least one scope.
        if (idTokenRequested && (account == null || !scopeSet.isEmpty())) {
            scopeSet.add(GoogleSignInOptions.C);
        }
        // Every argument except the scope list is carried over unchanged from the template, and
        // the leading 3 is passed through as is.
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopeSet), account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(options, "Builder(GoogleSignInOpti\u2026opes.DRIVE_FILE)).build()");
        e.g.b.c.c.d.d.a googleSignInClient = new e.g.b.c.c.d.d.a(testActivity, options);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(googleSignInClient, "getClient(this, options)");
        // startActivityForResult takes the Intent returned by d(), and the activity receives the
        // result tagged with request code 400.
        this.activity.startActivityForResult(googleSignInClient.d(), 400);
    }
}
