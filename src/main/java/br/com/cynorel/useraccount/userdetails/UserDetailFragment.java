/*
 * Shows the signed-in user's profile, themed with colors and a logo from mManager, and offers a
 * floating menu to edit details, change the password or log out. The presenter drives the data:
 * loadInterface runs when the view is created and on every resume. The presenter answers through
 * showUserInformation, hideGenderField, showInvalidUser, showErrorLoadUser or doLogout. The last
 * User shown is kept so the edit screen can receive it.
 */
package br.com.cynorel.useraccount.userdetails;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.cynorel.AbstractFragment;
import br.com.cynorel.lib.R;
import br.com.cynorel.useraccount.data.LoginMethod;
import br.com.cynorel.useraccount.data.User;
import br.com.cynorel.useraccount.userchangepassword.ChangePasswordActivity;
import br.com.cynorel.useraccount.useredit.UserEditActivity;
import br.com.cynorel.useraccount.userlogin.UserLoginActivity;
import br.com.cynorel.utils.ActivityUtils;
import br.com.cynorel.utils.LazyImageLoader;
import br.com.cynorel.utils.MenuHelper;
import br.com.cynorel.utils.SnackbarHelper;
import br.com.cynorel.utils.user.SyncUserUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Fragment handling the detailed view.
 */
public class UserDetailFragment extends AbstractFragment<UserDetail.Presenter> implements UserDetail.View {
	/**
	 * Intent extra name under which editInformations passes the current User to UserEditActivity.
	 */
	public static final String KEY_USER = "user";

	@BindView(R.id.fabEdit) FloatingActionButton mFabEdit;
	@BindView(R.id.fabExit) FloatingActionButton mFabExitButton;
    @BindView(R.id.fabMenu) FloatingActionMenu mFabMenu;
    @BindView(R.id.fabPassword) FloatingActionButton mFabPassword;

    @BindView(R.id.userIcon) ImageView iconView;
    @BindView(R.id.userFullNameText) TextView nameText;
	@BindView(R.id.userEmailText) TextView emailText;
	@BindView(R.id.userPhoneText) TextView phoneText;
	@BindView(R.id.userBirthdayText) TextView birthdayText;
	@BindView(R.id.userGenderText) TextView genderText;
	@BindView(R.id.userAgentText) TextView agentText;
	@BindView(R.id.headerLayout) LinearLayout headerLayout;

	/**
	 * Set only by showUserInformation, so it is null until the presenter has delivered a user.
	 */
	private User user;

	public UserDetailFragment() {
	}

	public static UserDetailFragment newInstance() {
		return new UserDetailFragment();
	}

    @Override
    public int getLayoutRes() {
        return R.layout.user_detail_frag;
    }

    @Override
    public int getMainView() {
        return R.id.imageLayout;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on each resume refreshes the fields after returning from the edit or password
        // screens, and the menu is closed so it doesn't stay expanded.
        mFabMenu.close(true);
        mPresenter.loadInterface();
    }

    @Override
    public void onCustomCreateView(View view, ViewGroup container) {
        mPresenter.loadInterface();
        // The header background and the name and email text colors come from mManager's background
        // menu color and secondary color.
        headerLayout.setBackgroundColor(mManager.getBackgroundMenuColor());

        nameText.setTextColor(mManager.getSecondaryColor());
        emailText.setTextColor(mManager.getSecondaryColor());
        LazyImageLoader.getInstance(getContext()).displayImage(mManager.getLogoUrl(), iconView);

        // The menu button takes the secondary color, and the three FAB icons are tinted with the
        // primary color using MULTIPLY.
        mFabMenu.setMenuButtonColorNormal(mManager.getSecondaryColor());
        MenuHelper.setIconFilter(mFabEdit, mManager.getPrimaryColor(), PorterDuff.Mode.MULTIPLY);
        MenuHelper.setIconFilter(mFabExitButton, mManager.getPrimaryColor(), PorterDuff.Mode.MULTIPLY);
        MenuHelper.setIconFilter(mFabPassword, mManager.getPrimaryColor(), PorterDuff.Mode.MULTIPLY);

        // Password change is offered only when the stored login method is MOVING, and any other
        // method hides that button.
        if(!SyncUserUtils.getMethod(getContext(), mManager).equals(LoginMethod.MOVING.name()))
            mFabPassword.setVisibility(View.GONE);
    }

    @OnClick(R.id.fabExit)
    public void logout() {
        // Both dialog buttons share this listener; only the positive one asks the presenter to log
        // out, and the negative one just dismisses.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == DialogInterface.BUTTON_POSITIVE){
                    mPresenter.logoutUser();
                }
            }
        };

        new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                .setMessage(getString(R.string.ask_user_logout))
                .setPositiveButton(R.string.yes, onClickListener)
                .setNegativeButton(R.string.no, onClickListener)
                .setIcon(R.drawable.ic_link_navigation_cancel)
                .show();
    }

    @OnClick(R.id.fabPassword)
    public void changePassword() {
        startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
        ActivityUtils.setAnimationOnClosed(this);
    }

    @OnClick(R.id.fabEdit)
    public void editInformations() {
        Intent intent = new Intent(getActivity(), UserEditActivity.class);
        // This passes the cached user, which is null if no user has been shown yet.
        intent.putExtra(KEY_USER, user);
        startActivity(intent);
        ActivityUtils.setAnimationOnClosed(this);
    }

	@Override
	public void hideGenderField() {
		genderText.setVisibility(View.GONE);
	}

	@Override
	public void showUserInformation(User user) {
		this.user = user;
		nameText.setText(user.getNameFormated());
        emailText.setText(user.getEmailFormated());
		phoneText.setText(user.getPhoneFormated());
		birthdayText.setText(user.getBirthdayFormated(getActivity()));
		genderText.setText(user.getGenderFormated());
		agentText.setText(user.getAgentFormated());
		// Gender visibility is restored because an earlier hideGenderField call may have hidden
		// it.
		genderText.setVisibility(View.VISIBLE);
	}

    @Override
    public void showInvalidUser(@StringRes int message) {
        // Shows an indefinite snackbar whose OK action sends the user to the login screen.
        SnackbarHelper.show(getActivity(), R.id.detailLayout, message, Snackbar.LENGTH_INDEFINITE,
                getString(android.R.string.ok), showInvalidUserCallback);
    }

    @Override
    public void showErrorLoadUser(@StringRes int message) {
        // Fields stay disabled while the error snackbar is up, and its retry action re-enables
        // them and calls loadInterface again.
        SnackbarHelper.disableFields(getView());
        SnackbarHelper.show(getActivity(), R.id.detailLayout, message, Snackbar.LENGTH_INDEFINITE,
                getString(R.string.retry), showErrorLoadCallback);
    }

    private View.OnClickListener showInvalidUserCallback = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
            // Finishing the host activity keeps Back from returning to this profile once the login
            // screen is open.
            getActivity().finish();
        }
    };
    private View.OnClickListener showErrorLoadCallback = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SnackbarHelper.enableFields(getView());
            mPresenter.loadInterface();
        }
    };

    @Override
    public void doLogout() {
        // After the presenter logs out, the login screen replaces the host activity, which is
        // finished.
        startActivity(new Intent(getActivity(), UserLoginActivity.class));
        getActivity().finish();
    }
}
