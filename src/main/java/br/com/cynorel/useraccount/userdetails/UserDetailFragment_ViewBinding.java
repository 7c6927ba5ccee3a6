/*
 * Binds the user detail fragment's view fields to views of its layout and wires three floating
 * buttons to fragment methods: edit, exit and password. unbind undoes all of this, clearing the
 * fields and the click listeners so the views no longer reach the fragment. unbind may be called
 * only once per binding.
 */
package br.com.cynorel.useraccount.userdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.cynorel.lib.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class UserDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UserDetailFragment target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View viewFabEdit;

  private View viewFabExit;

  private View viewFabPassword;

  @UiThread
  public UserDetailFragment_ViewBinding(final UserDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fabEdit, "field 'mFabEdit' and method 'editInformations'");
    target.mFabEdit = Utils.castView(view, R.id.fabEdit, "field 'mFabEdit'", FloatingActionButton.class);
    viewFabEdit = view;
    // The debouncing listener ignores a repeat click arriving before the first is handled, so a
    // double tap does not run editInformations twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editInformations();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabExit, "field 'mFabExitButton' and method 'logout'");
    target.mFabExitButton = Utils.castView(view, R.id.fabExit, "field 'mFabExitButton'", FloatingActionButton.class);
    viewFabExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    // The menu is bound as a field only and gets no click handler.
    target.mFabMenu = Utils.findRequiredViewAsType(source, R.id.fabMenu, "field 'mFabMenu'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.fabPassword, "field 'mFabPassword' and method 'changePassword'");
    target.mFabPassword = Utils.castView(view, R.id.fabPassword, "field 'mFabPassword'", FloatingActionButton.class);
    viewFabPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    target.iconView = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'iconView'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.userFullNameText, "field 'nameText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.userEmailText, "field 'emailText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.userPhoneText, "field 'phoneText'", TextView.class);
    target.birthdayText = Utils.findRequiredViewAsType(source, R.id.userBirthdayText, "field 'birthdayText'", TextView.class);
    target.genderText = Utils.findRequiredViewAsType(source, R.id.userGenderText, "field 'genderText'", TextView.class);
    target.agentText = Utils.findRequiredViewAsType(source, R.id.userAgentText, "field 'agentText'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailFragment target = this.target;
    // A second unbind fails fast instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFabEdit = null;
    target.mFabExitButton = null;
    target.mFabMenu = null;
    target.mFabPassword = null;
    target.iconView = null;
    target.nameText = null;
    target.emailText = null;
    target.phoneText = null;
    target.birthdayText = null;
    target.genderText = null;
    target.agentText = null;
    target.headerLayout = null;

    // The listeners hold the fragment through their anonymous classes, so they are cleared before
    // the view references are dropped.
    viewFabEdit.setOnClickListener(null);
    viewFabEdit = null;
    viewFabExit.setOnClickListener(null);
    viewFabExit = null;
    viewFabPassword.setOnClickListener(null);
    viewFabPassword = null;
  }
}
