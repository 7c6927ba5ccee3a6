/*
 * Inflation, view binding and the preferences lookup run in a fixed order inside onCreateView, so
 * the subclass hook that follows already sees bound views and a ready mManager. The presenter
 * arrives separately through setPresenter, and onDestroyView releases the bindings made here.
 */
package br.com.cynorel;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen fragment: inflates getLayoutRes, binds its views with ButterKnife, gives it
 * the company preferences in mManager and then calls onCustomCreateView.
 */
public abstract class AbstractFragment<P> extends Fragment implements BaseView<P> {

    /**
     * Null until setPresenter runs.
     */
    protected P mPresenter;

    protected CompanyPreferencesManager mManager;

    /**
     * Kept from bind so that onDestroyView can clear the view references the binding set.
     */
    private Unbinder mUnbinder;

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mManager = new CompanyPreferencesManager(getContext());
        onCustomCreateView(view, container);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view is gone, since the fragment can outlive
        // its view.
        mUnbinder.unbind();
    }

    @LayoutRes
    public abstract int getLayoutRes();

    @IdRes
    public abstract int getMainView();

    public abstract void onCustomCreateView(View view, ViewGroup container);
}
