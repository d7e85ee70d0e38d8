/*
 * Starts a Google Drive upload of the chosen PDF, signing the user in first when needed. If the
 * fragment's activity reports a signed-in user, the Drive service is set up once from the account
 * and uploadToDrive runs. Otherwise the default Google sign-in options are copied, the Drive file
 * scope is added, and the sign-in intent is launched with the fragment's requestCode.
 */
package app.ui.files;

import android.accounts.Account;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import app.color.format.AppUtils;
import app.translate.PdfFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public final class DriveSignInClickListener implements View.OnClickListener {
    public final MyFilesFragment owner;
    public final PdfFile pdfFile;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyFilesFragment myFilesFragment = this.owner;
        PdfFile pdfFile = this.pdfFile;
        int zeroValue = MyFilesFragment.ZERO_VALUE;
        // Stored before either branch, so the fragment holds the file both when uploading now and
        // when the sign-in screen is launched instead.
        myFilesFragment.selectedFile = pdfFile;
        FragmentActivity activity = myFilesFragment.getActivity();
        // The user counts as signed in only when the activity exists and AppUtils.isSignedIn
        // returns true; a detached fragment always falls to the sign-in path.
        if (((activity == null || !AppUtils.isSignedIn(activity)) ? 0 : 1) != 0) {
            FragmentActivity signedInActivity = myFilesFragment.getActivity();
            GoogleSignInAccount signInAccount = e.g.b.c.a.x.a.a(signedInActivity);
            // The Drive service is created only on the first upload and later clicks reuse
            // driveHelper; a null account passes null to initDriveService.
            if (myFilesFragment.driveHelper == null) {
                myFilesFragment.initDriveService(signInAccount == null ? null : signInAccount.n());
            }
            myFilesFragment.uploadToDrive();
            return;
        }
        // Default sign-in options extended with the Drive file scope
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.z;
        new HashSet();
        new HashMap();
        Objects.requireNonNull(googleSignInOptions, "null reference");
        // A new set is filled from the default options' scopes, so adding and removing scopes
        // below leaves the shared default options untouched.
        HashSet hashSet = new HashSet(googleSignInOptions.q);
        boolean serverAuthCodeRequested = googleSignInOptions.t;
        boolean forceCodeForRefreshToken = googleSignInOptions.u;
        boolean idTokenRequested = googleSignInOptions.s;
        String serverClientId = googleSignInOptions.v;
        Account account = googleSignInOptions.r;
        String hostedDomain = googleSignInOptions.w;
        Map<Integer, e.g.b.c.c.d.d.c.a> extensions = GoogleSignInOptions.b0(googleSignInOptions.x);
        String logSessionId = googleSignInOptions.y;
        hashSet.add(GoogleSignInOptions.B);
        Scope scope = new Scope("https://www.googleapis.com/auth/drive.file");
        Scope[] extraScopes = new Scope[0];
        hashSet.add(scope);
        hashSet.addAll(Arrays.asList(extraScopes));
        // If one constant scope is present, another is removed, so the set never requests both.
        if (hashSet.contains(GoogleSignInOptions.E)) {
            Scope supersededScope = GoogleSignInOptions.D;
            if (hashSet.contains(supersededScope)) {
                hashSet.remove(supersededScope);
            }
        }
        // Since the Drive scope was just added, the set is never empty here, so this adds the
        // extra scope whenever an ID token was requested.
        if (idTokenRequested && (account == null || !hashSet.isEmpty())) {
            hashSet.add(GoogleSignInOptions.C);
        }
        // Every other setting read from the default options above is carried into the new options
        // unchanged.
        GoogleSignInOptions googleSignInOptions2 = new GoogleSignInOptions(3, new ArrayList(hashSet), account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        FragmentActivity clientActivity = myFilesFragment.getActivity();
        e.g.b.c.c.d.d.a googleSignInClient = new e.g.b.c.c.d.d.a(clientActivity, googleSignInOptions2);
        myFilesFragment.startActivityForResult(googleSignInClient.d(), myFilesFragment.requestCode);
    }

    public DriveSignInClickListener(MyFilesFragment myFilesFragment, PdfFile pdfFile) {
        this.owner = myFilesFragment;
        this.pdfFile = pdfFile;
    }
}
