/*
 * Builds the login screen's graph. A LoginModule supplies the view and presenter factories, the
 * app-wide AppComponent supplies SharedPreferences, and inject places the single cached presenter
 * into a LoginFragment. initialize must wire the view and preferences providers before the
 * presenter provider that consumes them. build rejects a missing module or component with
 * IllegalStateException.
 */
package prilanex.honeyasia.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.login.LoginFragment;
import prilanex.honeyasia.ui.login.LoginFragment_MembersInjector;
import prilanex.honeyasia.ui.login.LoginPresenterImpl;
import prilanex.honeyasia.ui.login.LoginView;

/**
 * One view and one presenter per component instance; SharedPreferences comes from AppComponent.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * DoubleCheck keeps the view from provideLoginView for the whole life of the component.
   */
  private Provider<LoginView> provideLoginViewProvider;

  private prilanex_honeyasia_dagger_AppComponent_sharedPreferences sharedPreferencesProvider;

  private Provider<LoginPresenterImpl> provideLoginPresenterProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideLoginViewProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(builder.loginModule));
    // This holds only AppComponent. Each get asks it again and relies on DaggerAppComponent's own
    // caching to return one instance.
    this.sharedPreferencesProvider =
        new prilanex_honeyasia_dagger_AppComponent_sharedPreferences(builder.appComponent);
    // Both providers above must already be assigned, since the factory keeps the references it is
    // given.
    this.provideLoginPresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginPresenterFactory.create(
                builder.loginModule, provideLoginViewProvider, sharedPreferencesProvider));
  }

  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  /**
   * Returns the fragment it was given. The presenter is created on the first call and shared by
   * all later calls.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectLoginPresenter(
        instance, provideLoginPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    public LoginComponent build() {
      // A builder whose loginModule setter was never called still holds null here, and so fails
      // with this exception.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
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
      return Preconditions.checkNotNull(
          appComponent.sharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
