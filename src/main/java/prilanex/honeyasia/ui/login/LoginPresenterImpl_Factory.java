/*
 * Builds a fresh LoginPresenterImpl on every get() from a LoginView and SharedPreferences, each
 * taken from its own provider at that moment; create is a static shorthand for the constructor.
 */
package prilanex.honeyasia.ui.login;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
  private final Provider<LoginView> loginViewProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LoginPresenterImpl_Factory(Provider<LoginView> loginViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.loginViewProvider = loginViewProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LoginPresenterImpl get() {
    // Java evaluates arguments left to right, so the view provider is asked before the preferences
    // provider.
    return new LoginPresenterImpl(loginViewProvider.get(), sharedPreferencesProvider.get());
  }

  public static Factory<LoginPresenterImpl> create(Provider<LoginView> loginViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoginPresenterImpl_Factory(loginViewProvider, sharedPreferencesProvider);
  }
}
