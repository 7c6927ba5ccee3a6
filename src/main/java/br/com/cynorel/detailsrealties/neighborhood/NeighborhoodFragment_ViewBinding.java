/*
 * Binds NeighborhoodFragment's bottom layout and, in the same pass, loads the category labels,
 * their query values and the progress message from resources. unbind clears only the view field
 * and throws if it is called twice.
 */
package br.com.cynorel.detailsrealties.neighborhood;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import br.com.cynorel.lib.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NeighborhoodFragment_ViewBinding implements Unbinder {
  private NeighborhoodFragment target;

  @UiThread
  public NeighborhoodFragment_ViewBinding(NeighborhoodFragment target, View source) {
    this.target = target;

    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The resources come from the bound view's context, so they follow its configuration, such as
    // the language.
    target.foursquareCategories = res.getStringArray(R.array.foursquare_categories);
    target.foursquareCategoriesValues = res.getStringArray(R.array.foursquare_categories_values);
    target.progressBarMessage = res.getString(R.string.progress_bar_fullscreen);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborhoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLayout = null;
  }
}
