package app.ui.listener;

import android.accounts.Account;
import android.content.Intent;
import android.view.View;

import app.color.format.AppUtils;
import app.translate.PdfFile;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * Click handler that uploads a file to Drive, first starting sign-in when no account is signed in.
 */
public final class DriveSignInClickListener implements View.OnClickListener {
    public final MyFilesActivity activity;
    public final PdfFile pdfFile;

    public DriveSignInClickListener(MyFilesActivity myFilesActivity, PdfFile pdfFile2) {
        this.activity = myFilesActivity;
        this.pdfFile = pdfFile2;
    }

    @Override
    public final void onClick(View view) {
        MyFilesActivity myFilesActivity = this.activity;
        PdfFile pdfFile = this.pdfFile;
        int i = MyFilesActivity.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(myFilesActivity, "this$0");
        Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
        // Recorded before the sign-in check, so it is set in both branches, including the one that
        // only starts sign-in.
        myFilesActivity.selectedFile = pdfFile;
        if (AppUtils.isSignedIn(myFilesActivity)) {
            GoogleSignInAccount googleSignInAccount2 = e.g.b.c.a.x.a.a(myFilesActivity);
            // The Drive service is built only once. A null account passes null to
            // initDriveService.
            if (myFilesActivity.driveService == null) {
                myFilesActivity.initDriveService(googleSignInAccount2 == null ? null : googleSignInAccount2.n());
            }
            myFilesActivity.uploadSelectedFile();
            return;
        }

        // Not signed in yet: build sign-in options with the Drive file scope and start the sign-in flow
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.z;
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        Objects.requireNonNull(defaultOptions, "null reference");
        // The scope set is a fresh copy of the default options' scopes, so adding the Drive scope
        // leaves the shared default unchanged.
        HashSet hashSet2 = new HashSet(defaultOptions.q);
        boolean z = defaultOptions.t;
        boolean z2 = defaultOptions.u;
        boolean z3 = defaultOptions.s;
        String str = defaultOptions.v;
        Account account = defaultOptions.r;
        String str2 = defaultOptions.w;
        Map<Integer, e.g.b.c.c.d.d.c.a> map = GoogleSignInOptions.b0(defaultOptions.x);
        String str3 = defaultOptions.y;
        hashSet2.add(GoogleSignInOptions.B);
        Scope scope = new Scope("https://www.googleapis.com/auth/drive.file");
        Scope[] extraScopes = new Scope[0];
        hashSet2.add(scope);
        hashSet2.addAll(Arrays.asList(extraScopes));
        if (hashSet2.contains(GoogleSignInOptions.E)) {
            Scope scope2 = GoogleSignInOptions.D;
            if (hashSet2.contains(scope2)) {
                hashSet2.remove(scope2);
            }
        }
        if (z3 && (account == null || !hashSet2.isEmpty())) {
            hashSet2.add(GoogleSignInOptions.C);
        }
        // Rebuilt with the extended scope set, keeping the default's account, flags, strings and
        // extension map.
        GoogleSignInOptions build = new GoogleSignInOptions(3, new ArrayList(hashSet2), account, z3, z, z2, str, str2, map, str3);
        Intrinsics.checkNotNullExpressionValue(build, "Builder(GoogleSignInOpti…LE))\n            .build()");
        e.g.b.c.c.d.d.a googleSignInClient2 = new e.g.b.c.c.d.d.a(myFilesActivity, build);
        Intrinsics.checkNotNullExpressionValue(googleSignInClient2, "getClient(this, options)");
        Intent signInIntent = googleSignInClient2.d();
        // The sign-in result comes back to the activity under signInRequestCode.
        myFilesActivity.startActivityForResult(signInIntent, myFilesActivity.signInRequestCode);
    }
}
