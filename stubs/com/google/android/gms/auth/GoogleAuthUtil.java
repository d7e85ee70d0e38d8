// Plain stand-in for Google's token service (Play services, a host, can't be had here): the
// account signed in through the sign-in stand-in gets a token of its own; any other account is
// refused. The Drive stand-in server accepts that token.
package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null || !account.getEmail().equals(accountName)) {
            throw new GoogleAuthException("Not signed in: " + accountName);
        }
        return "standin-" + accountName;
    }

    public static void clearToken(Context context, String token) {
    }
}
