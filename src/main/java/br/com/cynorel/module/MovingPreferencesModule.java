/*
 * Dagger module for MovingPreferences, obtained through MovingPreferences.getInstance with the
 * stored context; unscoped, so getInstance runs on every request.
 */
package br.com.cynorel.module;

import android.content.Context;

import br.com.cynorel.content.preferences.MovingPreferences;

import dagger.Module;
import dagger.Provides;

@Module
public class MovingPreferencesModule {

    private final Context mContext;

    public MovingPreferencesModule(Context context) {
        mContext = context;
    }

    @Provides
    MovingPreferences providePreferences() {
        return MovingPreferences.getInstance(mContext);
    }
}
