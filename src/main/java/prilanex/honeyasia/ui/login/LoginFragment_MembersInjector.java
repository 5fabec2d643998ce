/*
 * Fills a LoginFragment's presenter field from a provider. injectMembers asks the provider for a
 * LoginPresenterImpl on each call and passes it to the static setter, which writes the field
 * directly.
 */
package prilanex.honeyasia.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenterImpl> loginPresenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenterImpl> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginPresenterImpl> loginPresenterProvider) {
    return new LoginFragment_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The provider is asked again on every injection, so whether two fragments share one presenter
    // depends on how that provider is scoped.
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  public static void injectLoginPresenter(LoginFragment instance,
      LoginPresenterImpl loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
