/*
 * Fills a VIP fragment's vipPresenter field. injectMembers gets a presenter from the held provider
 * and lets the static injectVipPresenter perform the assignment. The field stays unset until this
 * runs.
 */
package prilanex.honeyasia.ui.main.profile.vip;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipFragment_MembersInjector implements MembersInjector<VipFragment> {
  private final Provider<VipPresenterImpl> vipPresenterProvider;

  public VipFragment_MembersInjector(Provider<VipPresenterImpl> vipPresenterProvider) {
    this.vipPresenterProvider = vipPresenterProvider;
  }

  public static MembersInjector<VipFragment> create(
      Provider<VipPresenterImpl> vipPresenterProvider) {
    return new VipFragment_MembersInjector(vipPresenterProvider);
  }

  @Override
  public void injectMembers(VipFragment instance) {
    injectVipPresenter(instance, vipPresenterProvider.get());
  }

  /**
   * Static so a known presenter can be set without a provider; the fragment field must be
   * reachable from this package.
   */
  public static void injectVipPresenter(VipFragment instance, VipPresenterImpl vipPresenter) {
    instance.vipPresenter = vipPresenter;
  }
}
