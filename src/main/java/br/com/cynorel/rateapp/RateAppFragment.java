package br.com.cynorel.rateapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.cynorel.lib.R;

/**
 * Asks whether to rate the app: yes opens the app's store page. Either answer ends in the
 * callback.
 */
public class RateAppFragment extends Fragment {

    /**
     * @param callback a fragment of the same activity: kept as the target fragment, so a recreated
     *                 screen still answers it
     */
    public static RateAppFragment newInstance(RateApp.Callback callback) {
        RateAppFragment fragment = new RateAppFragment();
        fragment.setTargetFragment((Fragment) callback, 0);
        return fragment;
    }

    private RateApp.Callback callback() {
        return (RateApp.Callback) getTargetFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rate_app_frag, container, false);
        view.findViewById(R.id.rateYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.rate_app_url, getActivity().getPackageName()))));
                callback().onRateAppFinish();
            }
        });
        view.findViewById(R.id.rateNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback().onRateAppFinish();
            }
        });
        return view;
    }
}
