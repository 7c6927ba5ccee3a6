/*
 * Extends the platform ScrollView so that a single registered listener hears every scroll-position
 * change, with the new and the old offsets.
 */
package br.com.cynorel.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ScrollView that reports its scroll changes to a listener.
 */
public class ScrollView extends android.widget.ScrollView {

    public interface OnScrollViewListener {
        void onScrollChanged(ScrollView v, int l, int t, int oldl, int oldt);
    }

    private OnScrollViewListener mListener;

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollViewListener(OnScrollViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The platform handling runs first; with no listener set the change simply goes
        // unreported, and setting another listener replaces the previous one.
        if (mListener != null) mListener.onScrollChanged(this, l, t, oldl, oldt);
    }
}
