/*
 * Builds the profile-info screen's graph and injects its presenter into a ProfileInfoFragment. The
 * inputs are a ProfileInfoModule, which makes the view and the presenter, and the app-wide
 * AppComponent, which lends its cached SharedPreferences through a small adapter class. initialize
 * chains the view provider and the adapter into the presenter factory. Any number of inject calls
 * on one component instance yield the presenter built on the first call.
 */
package prilanex.honeyasia.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.info.ProfileInfoFragment;
import prilanex.honeyasia.ui.main.info.ProfileInfoFragment_MembersInjector;
import prilanex.honeyasia.ui.main.info.ProfileInfoPresenterImpl;
import prilanex.honeyasia.ui.main.info.ProfileInfoView;

/**
 * One view and one presenter per component instance; SharedPreferences comes from AppComponent.
 */
public final class DaggerProfileInfoComponent implements ProfileInfoComponent {
  /**
   * Wrapped in DoubleCheck, this calls provideProfileInfoView only on its first get.
   */
  private Provider<ProfileInfoView> provideProfileInfoViewProvider;

  private prilanex_honeyasia_dagger_AppComponent_sharedPreferences sharedPreferencesProvider;

  private Provider<ProfileInfoPresenterImpl> provideProfileInfoPresenterProvider;

  private DaggerProfileInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideProfileInfoViewProvider =
        DoubleCheck.provider(ProfileInfoModule_ProvideProfileInfoViewFactory.create(builder.profileInfoModule));
    this.sharedPreferencesProvider =
        new prilanex_honeyasia_dagger_AppComponent_sharedPreferences(builder.appComponent);
    // This must follow the two assignments above, because the factory keeps the provider
    // references passed in here; earlier, both fields would be null.
    this.provideProfileInfoPresenterProvider =
        DoubleCheck.provider(
            ProfileInfoModule_ProvideProfileInfoPresenterFactory.create(
                builder.profileInfoModule, provideProfileInfoViewProvider, sharedPreferencesProvider));
  }

  @Override
  public void inject(ProfileInfoFragment fragment) {
    injectProfileInfoFragment(fragment);
  }

  /**
   * Sets the fragment's presenter from the cached provider and returns the same fragment; the
   * first call builds the presenter, and later calls reuse it.
   */
  private ProfileInfoFragment injectProfileInfoFragment(ProfileInfoFragment instance) {
    ProfileInfoFragment_MembersInjector.injectProfileInfoPresenter(
        instance, provideProfileInfoPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ProfileInfoModule profileInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    public ProfileInfoComponent build() {
      // The check order is fixed, so a builder missing both inputs reports ProfileInfoModule,
      // never AppComponent.
      if (profileInfoModule == null) {
        throw new IllegalStateException(ProfileInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileInfoComponent(this);
    }

    public Builder profileInfoModule(ProfileInfoModule profileInfoModule) {
      this.profileInfoModule = Preconditions.checkNotNull(profileInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * A thin Provider over AppComponent.sharedPreferences with no caching of its own; repeated gets
   * return one object only because DaggerAppComponent caches it.
   */
  private static class prilanex_honeyasia_dagger_AppComponent_sharedPreferences
      implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    prilanex_honeyasia_dagger_AppComponent_sharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.sharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
