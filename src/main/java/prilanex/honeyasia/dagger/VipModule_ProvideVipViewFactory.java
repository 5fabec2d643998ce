/*
 * Adapts VipModule's view-providing method to Factory<VipView>. The module is called on every
 * get(), and a null result is refused.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import prilanex.honeyasia.ui.main.profile.vip.VipView;

public final class VipModule_ProvideVipViewFactory implements Factory<VipView> {
  private final VipModule module;

  public VipModule_ProvideVipViewFactory(VipModule module) {
    this.module = module;
  }

  @Override
  public VipView get() {
    // A null view from the module ends here as NullPointerException.
    return Preconditions.checkNotNull(
        module.provideVipView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VipView> create(VipModule module) {
    return new VipModule_ProvideVipViewFactory(module);
  }
}
