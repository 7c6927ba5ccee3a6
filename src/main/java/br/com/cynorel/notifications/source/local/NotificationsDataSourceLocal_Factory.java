/*
 * Dagger factory that builds NotificationsDataSourceLocal from a Realm provider and a
 * CompanyPreferencesManager provider. get() delegates to the static provideInstance, which pulls
 * one value from each provider and constructs a new object. create wraps the providers into a
 * factory, and newNotificationsDataSourceLocal builds from values already in hand.
 */
package br.com.cynorel.notifications.source.local;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class NotificationsDataSourceLocal_Factory implements Factory<NotificationsDataSourceLocal> {
  private final Provider<Realm> realmProvider;

  private final Provider<CompanyPreferencesManager> managerProvider;

  public NotificationsDataSourceLocal_Factory(
      Provider<Realm> realmProvider, Provider<CompanyPreferencesManager> managerProvider) {
    this.realmProvider = realmProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public NotificationsDataSourceLocal get() {
    // The factory keeps no instance, so each call resolves both providers again and returns a new
    // object.
    return provideInstance(realmProvider, managerProvider);
  }

  public static NotificationsDataSourceLocal provideInstance(
      Provider<Realm> realmProvider, Provider<CompanyPreferencesManager> managerProvider) {
    return new NotificationsDataSourceLocal(realmProvider.get(), managerProvider.get());
  }

  public static NotificationsDataSourceLocal_Factory create(
      Provider<Realm> realmProvider, Provider<CompanyPreferencesManager> managerProvider) {
    return new NotificationsDataSourceLocal_Factory(realmProvider, managerProvider);
  }

  public static NotificationsDataSourceLocal newNotificationsDataSourceLocal(
      Realm realm, CompanyPreferencesManager manager) {
    return new NotificationsDataSourceLocal(realm, manager);
  }
}
