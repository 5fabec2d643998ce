/*
 * Provides the profile screen's presenter. A ProfileModule supplies the view and presenter
 * factories, the app-wide AppComponent supplies SharedPreferences, and inject sets the presenter
 * on a ProfileFragment. initialize creates each provider that feeds the presenter before the
 * presenter's own provider. The presenter is built lazily on the first inject and then reused for
 * the life of the component.
 */
package prilanex.honeyasia.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.profile.ProfileFragment;
import prilanex.honeyasia.ui.main.profile.ProfileFragment_MembersInjector;
import prilanex.honeyasia.ui.main.profile.ProfilePresenterImpl;
import prilanex.honeyasia.ui.main.profile.ProfileView;

/**
 * One view and one presenter per component instance; SharedPreferences comes from AppComponent.
 */
public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Calls provideProfileView lazily, once, and keeps the result.
   */
  private Provider<ProfileView> provideProfileViewProvider;

  /**
   * This is not a DoubleCheck, so every get goes back to AppComponent.sharedPreferences.
   */
  private prilanex_honeyasia_dagger_AppComponent_sharedPreferences sharedPreferencesProvider;

  private Provider<ProfilePresenterImpl> provideProfilePresenterProvider;

  private DaggerProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideProfileViewProvider =
        DoubleCheck.provider(ProfileModule_ProvideProfileViewFactory.create(builder.profileModule));
    this.sharedPreferencesProvider =
        new prilanex_honeyasia_dagger_AppComponent_sharedPreferences(builder.appComponent);
    // This is placed last because the factory receives the two fields above at this point; if it
    // were assigned earlier, they would still be null.
    this.provideProfilePresenterProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideProfilePresenterFactory.create(
                builder.profileModule, provideProfileViewProvider, sharedPreferencesProvider));
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  /**
   * The presenter handed over here is the same object on every call for this component.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectProfilePresenter(
        instance, provideProfilePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ProfileModule profileModule;

    private AppComponent appComponent;

    private Builder() {}

    public ProfileComponent build() {
      // The module check comes before the component check, so a builder with neither set reports
      // ProfileModule.
      if (profileModule == null) {
        throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class prilanex_honeyasia_dagger_AppComponent_sharedPreferences
      implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    prilanex_honeyasia_dagger_AppComponent_sharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      // A null here stops with a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.sharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
