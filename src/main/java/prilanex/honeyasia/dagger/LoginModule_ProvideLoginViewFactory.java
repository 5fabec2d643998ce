/*
 * Adapts LoginModule's view-providing method to the Factory interface, so the dependency graph can
 * obtain a LoginView on demand.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import prilanex.honeyasia.ui.login.LoginView;

public final class LoginModule_ProvideLoginViewFactory implements Factory<LoginView> {
  private final LoginModule module;

  public LoginModule_ProvideLoginViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginView get() {
    // Each call asks the module again, and a null result throws NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginView> create(LoginModule module) {
    return new LoginModule_ProvideLoginViewFactory(module);
  }
}
