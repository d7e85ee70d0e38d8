/*
 * Handles a tap on a file's Drive upload action. It first records the file as the activity's
 * selectedFile. If the user is already signed in, it creates the Drive service if needed and
 * uploads at once. Otherwise it starts the Google sign-in flow, asking for email and the
 * drive.file scope.
 */
package app.ui.listener;

import android.accounts.Account;
import android.content.Intent;
import android.view.View;

import app.color.format.AppUtils;
import app.translate.PdfFile;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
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
        // This is set before branching, so both the immediate upload and the sign-in path leave
        // this file as the one to act on.
        myFilesActivity.selectedFile = pdfFile;
        if (AppUtils.isSignedIn(myFilesActivity)) {
            GoogleSignInAccount googleSignInAccount2 = GoogleSignIn.getLastSignedInAccount(myFilesActivity);
            // The service is built only once; if there is no last account, a null Account is
            // passed.
            if (myFilesActivity.driveService == null) {
                myFilesActivity.initDriveService(googleSignInAccount2 == null ? null : googleSignInAccount2.getAccount());
            }
            // This runs after the service check, so driveService has been initialized if it was
            // missing.
            myFilesActivity.uploadSelectedFile();
            return;
        }

        // Not signed in yet: build sign-in options with the Drive file scope and start the sign-in flow
        GoogleSignInOptions build = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestScopes(new Scope("https://www.googleapis.com/auth/drive.file")).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder(GoogleSignInOpti…LE))\n            .build()");
        GoogleSignInClient googleSignInClient2 = GoogleSignIn.getClient(myFilesActivity, build);
        Intrinsics.checkNotNullExpressionValue(googleSignInClient2, "getClient(this, options)");
        Intent signInIntent = googleSignInClient2.getSignInIntent();
        // The result comes back to the activity's onActivityResult under GOOGLE_SIGN_IN_REQUEST.
        myFilesActivity.startActivityForResult(signInIntent, myFilesActivity.GOOGLE_SIGN_IN_REQUEST);
    }
}
