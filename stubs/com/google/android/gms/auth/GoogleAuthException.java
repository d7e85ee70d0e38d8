// Plain stand-in for Google's token service (see GoogleAuthUtil): its error.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
