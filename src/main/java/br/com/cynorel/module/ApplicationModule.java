/*
 * Dagger module that hands out the Context given to its constructor; unscoped, so each request
 * calls provideContext again.
 */
package br.com.cynorel.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    private final Context mContext;

    public ApplicationModule(Context context) {
        mContext = context;
    }

    @Provides
    Context provideContext() {
        return mContext;
    }
}
