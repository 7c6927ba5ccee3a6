// Stand-in for the FabTransformation library (no registry serves it): turns the floating button
// into the target view and back at once, without the animation, calling the listener around it.
package com.konifar.fab_transformation;

import android.view.View;

public class FabTransformation {

    public interface OnTransformListener {
        void onStartTransform();

        void onEndTransform();
    }

    private final View fab;
    private OnTransformListener listener;

    private FabTransformation(View fab) {
        this.fab = fab;
    }

    public static FabTransformation with(View fab) {
        return new FabTransformation(fab);
    }

    public FabTransformation setListener(OnTransformListener listener) {
        this.listener = listener;
        return this;
    }

    /** Hides the floating button and shows the target. */
    public void transformTo(View target) {
        swap(fab, target);
    }

    /** Hides the target and shows the floating button again. */
    public void transformFrom(View target) {
        swap(target, fab);
    }

    private void swap(View hide, View show) {
        if (listener != null) listener.onStartTransform();
        hide.setVisibility(View.INVISIBLE);
        show.setVisibility(View.VISIBLE);
        if (listener != null) listener.onEndTransform();
    }
}
