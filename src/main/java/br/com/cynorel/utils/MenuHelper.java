package br.com.cynorel.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

/**
 * Tints menu icons in the company's colours.
 */
public final class MenuHelper {

    private MenuHelper() {
    }

    public static void setIconFilter(ImageView button, int color, PorterDuff.Mode mode) {
        Drawable icon = button.getDrawable();
        // com.github.clans.fab.FloatingActionButton keeps its icon itself, as the last layer of its
        // background.
        if (icon == null && button.getBackground() instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) button.getBackground();
            icon = layers.getDrawable(layers.getNumberOfLayers() - 1);
        }
        if (icon != null) icon.mutate().setColorFilter(color, mode);
    }
}
