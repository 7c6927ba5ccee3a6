/*
 * Dagger module for CompanyPreferencesManager; provideManager is unscoped and constructs a new
 * manager from the stored context on every call, so consumers never share one through this module.
 */
package br.com.cynorel.module;

import android.content.Context;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;

import dagger.Module;
import dagger.Provides;

@Module
public class CompanyPreferencesModule {

    private final Context mContext;

    public CompanyPreferencesModule(Context context) {
        mContext = context;
    }

    @Provides
    CompanyPreferencesManager provideManager() {
        return new CompanyPreferencesManager(mContext);
    }
}
