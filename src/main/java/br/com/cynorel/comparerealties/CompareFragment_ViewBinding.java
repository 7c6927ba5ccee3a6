/*
 * Connects CompareFragment's view fields to the inflated layout and routes the two button clicks
 * to compareAction and cancelAction. The constructor fails if any of the four views is missing or
 * has another type. unbind reverses each step and may run only once. The two button views are kept
 * here so that unbind can remove their listeners after the fragment's fields are cleared.
 */
package br.com.cynorel.comparerealties;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import br.com.cynorel.lib.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompareFragment_ViewBinding implements Unbinder {
  private CompareFragment target;

  private View viewCompareButtonLG;

  private View viewCancelButtonLG;

  @UiThread
  public CompareFragment_ViewBinding(final CompareFragment target, View source) {
    this.target = target;

    View view;
    target.compareList = Utils.findRequiredViewAsType(source, R.id.compareList, "field 'compareList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.compareButtonLG, "field 'compareButton' and method 'compareAction'");
    target.compareButton = Utils.castView(view, R.id.compareButtonLG, "field 'compareButton'", Button.class);
    viewCompareButtonLG = view;
    // The debouncing listener drops further clicks that come before the next frame, so a double
    // tap runs compareAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.compareAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButtonLG, "field 'cancelButton' and method 'cancelAction'");
    target.cancelButton = Utils.castView(view, R.id.cancelButtonLG, "field 'cancelButton'", Button.class);
    viewCancelButtonLG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAction();
      }
    });
    target.buttonsBar = Utils.findRequiredViewAsType(source, R.id.buttonsBar, "field 'buttonsBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareFragment target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compareList = null;
    target.compareButton = null;
    target.cancelButton = null;
    target.buttonsBar = null;

    // The listeners capture the fragment, so clearing them stops the views from keeping it
    // reachable.
    viewCompareButtonLG.setOnClickListener(null);
    viewCompareButtonLG = null;
    viewCancelButtonLG.setOnClickListener(null);
    viewCancelButtonLG = null;
  }
}
