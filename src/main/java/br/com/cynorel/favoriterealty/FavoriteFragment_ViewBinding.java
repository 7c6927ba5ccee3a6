/*
 * Binds the favourite form's views into FavoriteFragment's fields and clears them again. The
 * constructor looks up each view in source by id and assigns it to the matching field; unbind
 * nulls the same fields and the stored target, so it may run only once per binding.
 */
package br.com.cynorel.favoriterealty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import br.com.cynorel.lib.R;
import br.com.cynorel.view.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FavoriteFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null marks the bindings as cleared.
   */
  private FavoriteFragment target;

  @UiThread
  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from source or the view has another type, so a layout lacking any one of these ids fails
    // here.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.editRatingBar, "field 'ratingBar'", RatingBar.class);
    target.notesEdit = Utils.findRequiredViewAsType(source, R.id.editNotes, "field 'notesEdit'", EditText.class);
    target.visitedBox = Utils.findRequiredViewAsType(source, R.id.editVisitedCheck, "field 'visitedBox'", CheckBox.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.editScrollView, "field 'scrollView'", ScrollView.class);
    target.cardSchedule = Utils.findRequiredViewAsType(source, R.id.cardSchedule, "field 'cardSchedule'", CardView.class);
    target.scheduleButton = Utils.findRequiredViewAsType(source, R.id.buttonSchedule, "field 'scheduleButton'", Button.class);
    target.scheduleText = Utils.findRequiredViewAsType(source, R.id.textSchedule, "field 'scheduleText'", TextView.class);
    target.bottomSaveButton = Utils.findRequiredViewAsType(source, R.id.bottomSaveButton, "field 'bottomSaveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteFragment target = this.target;
    // A second unbind throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.notesEdit = null;
    target.visitedBox = null;
    target.scrollView = null;
    target.cardSchedule = null;
    target.scheduleButton = null;
    target.scheduleText = null;
    target.bottomSaveButton = null;
  }
}
