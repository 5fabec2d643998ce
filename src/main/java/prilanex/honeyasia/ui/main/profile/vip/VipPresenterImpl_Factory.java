/*
 * Produces VIP presenters: each get call takes a view from the single held provider and returns a
 * new VipPresenterImpl built around it.
 */
package prilanex.honeyasia.ui.main.profile.vip;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipPresenterImpl_Factory implements Factory<VipPresenterImpl> {
  private final Provider<VipView> vipViewProvider;

  public VipPresenterImpl_Factory(Provider<VipView> vipViewProvider) {
    this.vipViewProvider = vipViewProvider;
  }

  @Override
  public VipPresenterImpl get() {
    // A fresh view is requested per call, so presenters are never shared by this factory.
    return new VipPresenterImpl(vipViewProvider.get());
  }

  public static Factory<VipPresenterImpl> create(Provider<VipView> vipViewProvider) {
    return new VipPresenterImpl_Factory(vipViewProvider);
  }
}
