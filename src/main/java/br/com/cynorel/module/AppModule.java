/*
 * Dagger module that hands out the Application given to its constructor; @Singleton lets a scoped
 * component keep that one binding.
 */
package br.com.cynorel.module;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }
}
