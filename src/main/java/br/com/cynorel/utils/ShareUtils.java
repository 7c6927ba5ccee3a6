/*
 * Builds one plain-text message from a heading string plus one formatted link per realty, then
 * opens the system chooser with an ACTION_SEND intent carrying it.
 */
package br.com.cynorel.utils;

import android.content.Context;
import android.content.Intent;

import br.com.cynorel.lib.R;

import java.util.List;

/**
 * Sharing realties with other apps.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /**
     * Shares one link per realty, its id and entity paired by position.
     */
    public static void shareRealties(Context context, List<Long> ids, List<Integer> entities) {
        StringBuilder text = new StringBuilder(context.getString(R.string.share_realties_text));
        // Ids and entities are read at the same index, so entities must be at least as long as
        // ids; an empty ids list shares only the heading.
        for (int i = 0; i < ids.size(); i++) {
            text.append('\n').append(context.getString(R.string.share_realty_url, ids.get(i), entities.get(i)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }
}
