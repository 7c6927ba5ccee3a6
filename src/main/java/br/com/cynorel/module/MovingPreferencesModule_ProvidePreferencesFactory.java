/*
 * Dagger factory for MovingPreferences: each get calls the module's providePreferences via
 * proxyProvidePreferences and throws NullPointerException if it yields null. It keeps only the
 * module and caches nothing, so whether callers share one object is decided by
 * MovingPreferences.getInstance; the notifications component also uses it unwrapped.
 */
package br.com.cynorel.module;

import br.com.cynorel.content.preferences.MovingPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MovingPreferencesModule_ProvidePreferencesFactory implements Factory<MovingPreferences> {
  private final MovingPreferencesModule module;

  public MovingPreferencesModule_ProvidePreferencesFactory(MovingPreferencesModule module) {
    this.module = module;
  }

  @Override
  public MovingPreferences get() {
    return provideInstance(module);
  }

  public static MovingPreferences provideInstance(MovingPreferencesModule module) {
    return proxyProvidePreferences(module);
  }

  public static MovingPreferencesModule_ProvidePreferencesFactory create(MovingPreferencesModule module) {
    return new MovingPreferencesModule_ProvidePreferencesFactory(module);
  }

  public static MovingPreferences proxyProvidePreferences(MovingPreferencesModule instance) {
    return Preconditions.checkNotNull(instance.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
