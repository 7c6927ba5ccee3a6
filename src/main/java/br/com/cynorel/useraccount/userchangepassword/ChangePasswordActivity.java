package br.com.cynorel.useraccount.userchangepassword;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import br.com.cynorel.lib.R;

/**
 * Changing the password is no job of this code: the screen opens and shows its title.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_change_password);
    }
}
