/*
 * Dagger module giving Realm's default instance, scoped with @Singleton so a component opens it
 * once.
 */
package br.com.cynorel.module;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

import javax.inject.Singleton;

@Module
public class RealmModule {

    @Provides
    @Singleton
    Realm provideRealm() {
        return Realm.getDefaultInstance();
    }
}
