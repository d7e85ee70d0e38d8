// Plain stand-in for Google sign-in (Play services, a host, can't be had here); see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

/** The signed-in account: the name and e-mail the user gave on the sign-in screen; no photo. */
public class GoogleSignInAccount {
    private final String displayName;
    private final String email;

    GoogleSignInAccount(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    public Account getAccount() {
        return new Account(email, "com.google");
    }
}
