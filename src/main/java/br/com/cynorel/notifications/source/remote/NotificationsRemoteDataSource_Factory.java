/*
 * Dagger factory for NotificationsRemoteDataSource that holds providers for its four constructor
 * arguments: Retrofit, Context, CompanyPreferencesManager and MovingPreferences. get() forwards to
 * provideInstance, which calls each provider once and passes the values to a new instance. create
 * builds the factory from providers, while newNotificationsRemoteDataSource skips providers and
 * takes the values directly.
 */
package br.com.cynorel.notifications.source.remote;

import android.content.Context;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.content.preferences.MovingPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationsRemoteDataSource_Factory implements Factory<NotificationsRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CompanyPreferencesManager> managerProvider;

  private final Provider<MovingPreferences> preferencesProvider;

  public NotificationsRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<CompanyPreferencesManager> managerProvider,
      Provider<MovingPreferences> preferencesProvider) {
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationsRemoteDataSource get() {
    // Every get() constructs a new NotificationsRemoteDataSource; the factory itself keeps no
    // instance.
    return provideInstance(retrofitProvider, contextProvider, managerProvider, preferencesProvider);
  }

  public static NotificationsRemoteDataSource provideInstance(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<CompanyPreferencesManager> managerProvider,
      Provider<MovingPreferences> preferencesProvider) {
    // Arguments follow the constructor order retrofit, context, manager, preferences; the four
    // types differ, so swapping two of them would not compile.
    return new NotificationsRemoteDataSource(
        retrofitProvider.get(),
        contextProvider.get(),
        managerProvider.get(),
        preferencesProvider.get());
  }

  public static NotificationsRemoteDataSource_Factory create(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<CompanyPreferencesManager> managerProvider,
      Provider<MovingPreferences> preferencesProvider) {
    return new NotificationsRemoteDataSource_Factory(
        retrofitProvider, contextProvider, managerProvider, preferencesProvider);
  }

  public static NotificationsRemoteDataSource newNotificationsRemoteDataSource(
      Retrofit retrofit,
      Context context,
      CompanyPreferencesManager manager,
      MovingPreferences preferences) {
    return new NotificationsRemoteDataSource(retrofit, context, manager, preferences);
  }
}
