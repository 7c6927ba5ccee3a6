/*
 * Creates or reuses the compare fragment and pairs it with a fresh presenter. On first creation
 * the fragment takes the intent's extras as its arguments; after recreation the fragment manager
 * restores the old fragment with its arguments, so only the presenter is rebuilt.
 */
package br.com.cynorel.comparerealties;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import br.com.cynorel.lib.R;

/**
 * Hosts CompareFragment for the realties in KEY_LIST_REALTIES (an ArrayList of Realty) of the
 * entity in KEY_ENTITY.
 */
public class CompareActivity extends AppCompatActivity {

    public static final String KEY_LIST_REALTIES = "br.com.cynorel.realties";
    public static final String KEY_ENTITY = "br.com.cynorel.entity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_act);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Finds a fragment the manager restored after recreation, so that a second one is not
        // added.
        CompareFragment fragment = (CompareFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = new CompareFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, fragment).commit();
        }
        // Runs on every creation, because a restored fragment is a new instance without a
        // presenter.
        new ComparePresenter(fragment).setupListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.compare_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
