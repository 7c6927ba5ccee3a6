/*
 * Dagger factory for Realm: each get calls Realm.getDefaultInstance through the module and throws
 * NullPointerException if that yields null. Realm instances belong to the thread that opened them,
 * so a cached one is tied to the thread of the first get.
 */
package br.com.cynorel.module;

import io.realm.Realm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealmModule_ProvideRealmFactory implements Factory<Realm> {
  private final RealmModule module;

  public RealmModule_ProvideRealmFactory(RealmModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return provideInstance(module);
  }

  public static Realm provideInstance(RealmModule module) {
    return proxyProvideRealm(module);
  }

  public static RealmModule_ProvideRealmFactory create(RealmModule module) {
    return new RealmModule_ProvideRealmFactory(module);
  }

  public static Realm proxyProvideRealm(RealmModule instance) {
    return Preconditions.checkNotNull(instance.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
