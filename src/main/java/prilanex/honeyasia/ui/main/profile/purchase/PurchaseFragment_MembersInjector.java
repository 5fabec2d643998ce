/*
 * Injects a purchase presenter into a purchase fragment's purchasePresenter field. injectMembers
 * obtains a presenter from the stored provider and delegates the write to the static
 * injectPurchasePresenter. The fragment should not touch that field before injection.
 */
package prilanex.honeyasia.ui.main.profile.purchase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseFragment_MembersInjector implements MembersInjector<PurchaseFragment> {
  private final Provider<PurchasePresenterImpl> purchasePresenterProvider;

  public PurchaseFragment_MembersInjector(Provider<PurchasePresenterImpl> purchasePresenterProvider) {
    this.purchasePresenterProvider = purchasePresenterProvider;
  }

  public static MembersInjector<PurchaseFragment> create(
      Provider<PurchasePresenterImpl> purchasePresenterProvider) {
    return new PurchaseFragment_MembersInjector(purchasePresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseFragment instance) {
    injectPurchasePresenter(instance, purchasePresenterProvider.get());
  }

  /**
   * The static form lets a presenter be written directly; the assignment relies on the fragment
   * field being visible within this package.
   */
  public static void injectPurchasePresenter(PurchaseFragment instance,
      PurchasePresenterImpl purchasePresenter) {
    instance.purchasePresenter = purchasePresenter;
  }
}
