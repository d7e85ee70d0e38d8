// Plain stand-in for Google sign-in's screen (Play services, a host, can't be had here): the user
// types a name and an e-mail; "Sign in" keeps that account and hands it back.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setHint("Name");
        EditText email = new EditText(this);
        email.setHint("E-mail");
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        column.addView(name);
        column.addView(email);
        column.addView(signIn);
        setContentView(column);
        signIn.setOnClickListener(v -> {
            if (email.getText().length() == 0) {
                email.setError("E-mail");
                return;
            }
            GoogleSignIn.store(this).edit().putString("name", name.getText().toString())
                    .putString("email", email.getText().toString()).apply();
            setResult(RESULT_OK, new Intent().putExtra("name", name.getText().toString()).putExtra("email", email.getText().toString()));
            finish();
        });
    }
}
