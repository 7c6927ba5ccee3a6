package br.com.cynorel.useraccount.userlogin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import br.com.cynorel.lib.R;

/**
 * Sign-in stand-in: a plain screen; signing in is no job of this code.
 */
public class UserLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_user_login);
    }
}
