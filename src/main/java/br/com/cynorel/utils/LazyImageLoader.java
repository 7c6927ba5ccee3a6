/*
 * Keeps one wrapper around Universal Image Loader's shared ImageLoader. That loader is initialised
 * with the default configuration only when nothing has initialised it yet, so a configuration set
 * elsewhere is kept. Every image uses the same options, cached in memory and on disk.
 */
package br.com.cynorel.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Images from URLs, loaded in the background and cached, through Universal Image Loader.
 */
public final class LazyImageLoader {

    private static LazyImageLoader me;

    private final ImageLoader mImageLoader;
    private final DisplayImageOptions mOptions;

    private LazyImageLoader(Context context) {
        mImageLoader = ImageLoader.getInstance();
        if (!mImageLoader.isInited()) {
            // The application context keeps the shared loader from holding an activity.
            mImageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        mOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    /**
     * Only the first caller's context is used; later calls return the same instance.
     */
    public static LazyImageLoader getInstance(Context context) {
        if (me == null) {
            me = new LazyImageLoader(context);
        }
        return me;
    }

    /** A null URL leaves the view empty. */
    public void displayImage(String url, ImageView imageView) {
        mImageLoader.displayImage(url, imageView, mOptions);
    }
}
