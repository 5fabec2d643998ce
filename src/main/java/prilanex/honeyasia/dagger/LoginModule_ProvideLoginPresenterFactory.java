/*
 * Builds LoginPresenterImpl for Dagger from two dependencies, a LoginView and a SharedPreferences,
 * both read from their providers on every get call and handed to
 * LoginModule.provideLoginPresenter. This factory does not cache, so sharing depends on how the
 * returned Factory is wrapped.
 */
package prilanex.honeyasia.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.login.LoginPresenterImpl;
import prilanex.honeyasia.ui.login.LoginView;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<LoginPresenterImpl> {
  private final LoginModule module;

  private final Provider<LoginView> loginViewProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LoginModule_ProvideLoginPresenterFactory(
      LoginModule module,
      Provider<LoginView> loginViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.loginViewProvider = loginViewProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LoginPresenterImpl get() {
    // The login view is obtained before the preferences; if the module returns null,
    // NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(loginViewProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenterImpl> create(
      LoginModule module,
      Provider<LoginView> loginViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(
        module, loginViewProvider, sharedPreferencesProvider);
  }
}
