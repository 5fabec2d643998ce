/*
 * Supplies a PurchasePresenterImpl to the graph. On each get() it resolves a PurchaseView from its
 * provider, hands it to PurchaseModule and refuses a null presenter.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.profile.purchase.PurchasePresenterImpl;
import prilanex.honeyasia.ui.main.profile.purchase.PurchaseView;

public final class PurchaseModule_ProvidePurchasePresenterFactory
    implements Factory<PurchasePresenterImpl> {
  private final PurchaseModule module;

  /**
   * Kept as a Provider so the view lookup is deferred until get() and repeated on each call.
   */
  private final Provider<PurchaseView> purchaseViewProvider;

  public PurchaseModule_ProvidePurchasePresenterFactory(
      PurchaseModule module, Provider<PurchaseView> purchaseViewProvider) {
    this.module = module;
    this.purchaseViewProvider = purchaseViewProvider;
  }

  @Override
  public PurchasePresenterImpl get() {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.providePurchasePresenter(purchaseViewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchasePresenterImpl> create(
      PurchaseModule module, Provider<PurchaseView> purchaseViewProvider) {
    return new PurchaseModule_ProvidePurchasePresenterFactory(module, purchaseViewProvider);
  }
}
