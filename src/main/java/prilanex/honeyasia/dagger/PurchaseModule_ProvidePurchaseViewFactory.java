/*
 * Exposes PurchaseModule's view-providing method as a Factory<PurchaseView>. The module runs on
 * every get(), and a null result is refused.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import prilanex.honeyasia.ui.main.profile.purchase.PurchaseView;

public final class PurchaseModule_ProvidePurchaseViewFactory implements Factory<PurchaseView> {
  private final PurchaseModule module;

  public PurchaseModule_ProvidePurchaseViewFactory(PurchaseModule module) {
    this.module = module;
  }

  @Override
  public PurchaseView get() {
    // Null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(
        module.providePurchaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseView> create(PurchaseModule module) {
    return new PurchaseModule_ProvidePurchaseViewFactory(module);
  }
}
