/*
 * Dagger component that injects a NotificationsPresenter into NotificationsActivity. The Builder
 * needs both a NotificationsPresenterModule, which supplies the view, and a
 * NotificationsRepositoryComponent, which supplies the repository. If either is missing, build()
 * throws IllegalStateException. Each inject call creates a fresh presenter from those two, runs
 * setupListeners so it registers itself with the view, and assigns it to the activity's field.
 */
package br.com.cynorel.notifications.view;

import br.com.cynorel.notifications.source.NotificationsRepositoryComponent;

import dagger.internal.Preconditions;

public final class DaggerNotificationsComponent implements NotificationsComponent {
  private NotificationsPresenterModule notificationsPresenterModule;

  private NotificationsRepositoryComponent notificationsRepositoryComponent;

  private DaggerNotificationsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null repository from the dependency component fails here with a NullPointerException
   * carrying the given message, instead of failing later inside the presenter.
   */
  private NotificationsPresenter getNotificationsPresenter() {
    NotificationsPresenter instance =
        NotificationsPresenter_Factory.newNotificationsPresenter(
            NotificationsPresenterModule_ProvidesNotificationsViewFactory.proxyProvidesNotificationsView(
                notificationsPresenterModule),
            Preconditions.checkNotNull(
                notificationsRepositoryComponent.getNotificationRepository(),
                "Cannot return null from a non-@Nullable component method"));
    // Method injection runs only after the constructor, so setupListeners sees a fully built
    // presenter.
    return injectNotificationsPresenter(instance);
  }

  /**
   * Only copies the builder's references; nothing is resolved until inject is called.
   */
  private void initialize(final Builder builder) {
    this.notificationsPresenterModule = builder.notificationsPresenterModule;
    this.notificationsRepositoryComponent = builder.notificationsRepositoryComponent;
  }

  @Override
  public void inject(NotificationsActivity notificationActivity) {
    injectNotificationsActivity(notificationActivity);
  }

  private NotificationsPresenter injectNotificationsPresenter(
      NotificationsPresenter instance) {
    NotificationsPresenter_MembersInjector.injectSetupListeners(instance);
    return instance;
  }

  private NotificationsActivity injectNotificationsActivity(
      NotificationsActivity instance) {
    NotificationsActivity_MembersInjector.injectMNotificationsPresenter(
        instance, getNotificationsPresenter());
    return instance;
  }

  public static final class Builder {
    private NotificationsPresenterModule notificationsPresenterModule;

    private NotificationsRepositoryComponent notificationsRepositoryComponent;

    private Builder() {
    }

    public NotificationsComponent build() {
      if (notificationsPresenterModule == null) {
        throw new IllegalStateException(NotificationsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (notificationsRepositoryComponent == null) {
        throw new IllegalStateException(NotificationsRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationsComponent(this);
    }

    public Builder notificationsPresenterModule(
        NotificationsPresenterModule notificationsPresenterModule) {
      // A null module fails immediately here rather than at build().
      this.notificationsPresenterModule = Preconditions.checkNotNull(notificationsPresenterModule);
      return this;
    }

    public Builder notificationsRepositoryComponent(
        NotificationsRepositoryComponent notificationsRepositoryComponent) {
      this.notificationsRepositoryComponent = Preconditions.checkNotNull(notificationsRepositoryComponent);
      return this;
    }
  }
}
