package br.com.cynorel.listrealties;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import br.com.cynorel.lib.R;

/**
 * The realty list. Listing realties is no job of this code: the screen opens and shows its title.
 */
public class ListRealtiesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_list_realties);
    }
}
