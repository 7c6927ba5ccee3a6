/*
 * Turns the offer list from the Intent into one formatted line per offer and shows them in a
 * ListView built in code, with no layout file.
 */
package br.com.cynorel.melhortaxa.details;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import br.com.cynorel.lib.R;
import br.com.cynorel.melhortaxa.data.MelhorTaxaDisplay;

import java.util.ArrayList;
import java.util.List;

/**
 * The simulation's offers, from the extra "br.com.cynorel.data", one line each.
 */
public class MelhorTaxaSimulatorDetailsActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> lines = new ArrayList<>();
        // The unchecked cast expects a List of MelhorTaxaDisplay; with no extra the cast gives
        // null and the loop throws NullPointerException.
        for (MelhorTaxaDisplay offer : (List<MelhorTaxaDisplay>) getIntent().getSerializableExtra("br.com.cynorel.data")) {
            lines.add(getString(R.string.melhor_taxa_offer, offer.getBank(), offer.getRate(), offer.getInstallment(), offer.getTotal()));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        setContentView(list);
    }
}
