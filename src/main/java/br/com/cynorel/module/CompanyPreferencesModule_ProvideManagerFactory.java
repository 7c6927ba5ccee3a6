/*
 * Dagger factory for CompanyPreferencesManager: get goes through provideInstance to
 * proxyProvideManager, which calls the module and throws NullPointerException on null. Because the
 * module constructs a manager per call and this factory caches nothing, each get returns a new
 * manager; FavoriteActivity and DaggerNotificationsRepositoryComponent both use it without
 * DoubleCheck.
 */
package br.com.cynorel.module;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyPreferencesModule_ProvideManagerFactory implements Factory<CompanyPreferencesManager> {
  private final CompanyPreferencesModule module;

  public CompanyPreferencesModule_ProvideManagerFactory(CompanyPreferencesModule module) {
    this.module = module;
  }

  @Override
  public CompanyPreferencesManager get() {
    return provideInstance(module);
  }

  public static CompanyPreferencesManager provideInstance(CompanyPreferencesModule module) {
    return proxyProvideManager(module);
  }

  public static CompanyPreferencesModule_ProvideManagerFactory create(CompanyPreferencesModule module) {
    return new CompanyPreferencesModule_ProvideManagerFactory(module);
  }

  public static CompanyPreferencesManager proxyProvideManager(CompanyPreferencesModule instance) {
    return Preconditions.checkNotNull(instance.provideManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
