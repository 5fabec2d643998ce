/*
 * Builds purchase presenters: each get call takes a view from the one held provider and wraps it
 * in a new PurchasePresenterImpl, so no presenter is shared by this factory itself.
 */
package prilanex.honeyasia.ui.main.profile.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasePresenterImpl_Factory implements Factory<PurchasePresenterImpl> {
  private final Provider<PurchaseView> purchaseViewProvider;

  public PurchasePresenterImpl_Factory(Provider<PurchaseView> purchaseViewProvider) {
    this.purchaseViewProvider = purchaseViewProvider;
  }

  @Override
  public PurchasePresenterImpl get() {
    // The view provider is consulted again on every call.
    return new PurchasePresenterImpl(purchaseViewProvider.get());
  }

  public static Factory<PurchasePresenterImpl> create(Provider<PurchaseView> purchaseViewProvider) {
    return new PurchasePresenterImpl_Factory(purchaseViewProvider);
  }
}
