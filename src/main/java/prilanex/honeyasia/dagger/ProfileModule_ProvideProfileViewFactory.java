/*
 * Adapts ProfileModule's view-providing method to Factory<ProfileView>. The module is asked on
 * every get(), and null results are refused.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import prilanex.honeyasia.ui.main.profile.ProfileView;

public final class ProfileModule_ProvideProfileViewFactory implements Factory<ProfileView> {
  private final ProfileModule module;

  public ProfileModule_ProvideProfileViewFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileView get() {
    // A null view here becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideProfileView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileView> create(ProfileModule module) {
    return new ProfileModule_ProvideProfileViewFactory(module);
  }
}
