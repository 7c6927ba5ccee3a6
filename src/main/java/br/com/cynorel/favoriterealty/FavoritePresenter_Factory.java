/*
 * Builds a FavoritePresenter from three providers. The view and repository go to the constructor,
 * then setupListeners and setupManager run in that order, the second one taking the manager from
 * its provider. get delegates to provideInstance, create wraps the providers in a factory, and
 * newFavoritePresenter only calls the constructor, without either setup call.
 */
package br.com.cynorel.favoriterealty;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.favoriterealty.source.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritePresenter_Factory implements Factory<FavoritePresenter> {
  private final Provider<Favorite.View> favoriteViewProvider;
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;
  private final Provider<CompanyPreferencesManager> managerProvider;

  public FavoritePresenter_Factory(
      Provider<Favorite.View> favoriteViewProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<CompanyPreferencesManager> managerProvider) {
    this.favoriteViewProvider = favoriteViewProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public FavoritePresenter get() {  
    // Each call reads all three providers again and returns a new presenter.
    return provideInstance(favoriteViewProvider, favoriteRepositoryProvider, managerProvider);
  }

  public static FavoritePresenter provideInstance(Provider<Favorite.View> favoriteViewProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<CompanyPreferencesManager> managerProvider) {
    // Construction comes first so that both setup methods run on a presenter that already holds
    // its view and repository.
    FavoritePresenter instance = new FavoritePresenter(favoriteViewProvider.get(), favoriteRepositoryProvider.get());
    FavoritePresenter_MembersInjector.injectSetupListeners(instance);
    FavoritePresenter_MembersInjector.injectSetupManager(instance, managerProvider.get());
    return instance;
  }

  public static FavoritePresenter_Factory create(
      Provider<Favorite.View> favoriteViewProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<CompanyPreferencesManager> managerProvider) {  
    return new FavoritePresenter_Factory(favoriteViewProvider, favoriteRepositoryProvider, managerProvider);
  }

  /**
   * Returns a presenter on which neither setupListeners nor setupManager has run.
   */
  public static FavoritePresenter newFavoritePresenter(Favorite.View favoriteView, FavoriteRepository favoriteRepository) {  
    return new FavoritePresenter(favoriteView, favoriteRepository);
  }
}
