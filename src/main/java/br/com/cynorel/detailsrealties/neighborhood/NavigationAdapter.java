/*
 * An ArrayAdapter of category labels that adds nothing beyond its constructor.
 */
package br.com.cynorel.detailsrealties.neighborhood;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The category spinner's entries.
 */
public class NavigationAdapter extends ArrayAdapter<String> {

    public NavigationAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
    }
}
