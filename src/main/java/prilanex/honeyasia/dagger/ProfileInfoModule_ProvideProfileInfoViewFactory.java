/*
 * Wraps ProfileInfoModule's view-providing method as a Factory<ProfileInfoView>. The module is
 * invoked on each get(), and its result is checked for null.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import prilanex.honeyasia.ui.main.info.ProfileInfoView;

public final class ProfileInfoModule_ProvideProfileInfoViewFactory implements Factory<ProfileInfoView> {
  private final ProfileInfoModule module;

  public ProfileInfoModule_ProvideProfileInfoViewFactory(ProfileInfoModule module) {
    this.module = module;
  }

  @Override
  public ProfileInfoView get() {
    // Throws NullPointerException with the message below instead of returning null to an injection
    // site.
    return Preconditions.checkNotNull(
        module.provideProfileInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileInfoView> create(ProfileInfoModule module) {
    return new ProfileInfoModule_ProvideProfileInfoViewFactory(module);
  }
}
