package br.com.cynorel.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Tints menu icons in the company's colours.
 */
public final class MenuHelper {

    private MenuHelper() {
    }

    public static void setIconFilter(ImageView button, int color, PorterDuff.Mode mode) {
        Drawable icon = button.getDrawable();
        if (icon != null) icon.mutate().setColorFilter(color, mode);
    }
}
