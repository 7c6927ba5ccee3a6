package br.com.cynorel.useraccount.useredit;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import br.com.cynorel.lib.R;

/**
 * Editing the user (extra UserDetailFragment.KEY_USER) is no job of this code: the screen opens and shows its title.
 */
public class UserEditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_user_edit);
    }
}
