/*
 * Runs FavoritePresenter's two setup methods on an existing instance: setupListeners first, then
 * setupManager with the manager taken from the provider. The static helpers are also called by
 * FavoritePresenter_Factory, so both paths keep the same order.
 */
package br.com.cynorel.favoriterealty;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritePresenter_MembersInjector implements MembersInjector<FavoritePresenter> {
  private final Provider<CompanyPreferencesManager> managerProvider;

  public FavoritePresenter_MembersInjector(
      Provider<CompanyPreferencesManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<FavoritePresenter> create(
      Provider<CompanyPreferencesManager> managerProvider) {  
    return new FavoritePresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(FavoritePresenter instance) {  
    injectSetupListeners(instance);
    // The provider is read on every injection, so each instance gets whatever manager it returns
    // at that moment.
    injectSetupManager(instance, managerProvider.get());
  }

  public static void injectSetupListeners(FavoritePresenter instance) {
    instance.setupListeners();
  }

  public static void injectSetupManager(FavoritePresenter instance, CompanyPreferencesManager manager) {
    instance.setupManager(manager);
  }
}
