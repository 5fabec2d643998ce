/*
 * Supplies a VipPresenterImpl by resolving a VipView through its provider on each get() and
 * passing it to VipModule. A null presenter is rejected.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.profile.vip.VipPresenterImpl;
import prilanex.honeyasia.ui.main.profile.vip.VipView;

public final class VipModule_ProvideVipPresenterFactory implements Factory<VipPresenterImpl> {
  private final VipModule module;

  /**
   * Queried only inside get(), so each call may trigger a fresh view lookup.
   */
  private final Provider<VipView> vipViewProvider;

  public VipModule_ProvideVipPresenterFactory(
      VipModule module, Provider<VipView> vipViewProvider) {
    this.module = module;
    this.vipViewProvider = vipViewProvider;
  }

  @Override
  public VipPresenterImpl get() {
    // If the module returns null, NullPointerException carrying the message below is thrown.
    return Preconditions.checkNotNull(
        module.provideVipPresenter(vipViewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VipPresenterImpl> create(
      VipModule module, Provider<VipView> vipViewProvider) {
    return new VipModule_ProvideVipPresenterFactory(module, vipViewProvider);
  }
}
