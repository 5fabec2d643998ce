/*
 * Injects PurchaseFragment with a presenter built from PurchaseModule. Builder requires a
 * PurchaseModule and an AppComponent before build succeeds. initialize then feeds a memoized
 * PurchaseView provider into a memoized presenter provider. Every inject call on one component
 * therefore stores the same presenter, created lazily on the first call and backed by one
 * PurchaseView.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.profile.purchase.PurchaseFragment;
import prilanex.honeyasia.ui.main.profile.purchase.PurchaseFragment_MembersInjector;
import prilanex.honeyasia.ui.main.profile.purchase.PurchasePresenterImpl;
import prilanex.honeyasia.ui.main.profile.purchase.PurchaseView;

public final class DaggerPurchaseComponent implements PurchaseComponent {
  private Provider<PurchaseView> providePurchaseViewProvider;

  private Provider<PurchasePresenterImpl> providePurchasePresenterProvider;

  private DaggerPurchaseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providePurchaseViewProvider =
        DoubleCheck.provider(
            PurchaseModule_ProvidePurchaseViewFactory.create(builder.purchaseModule));

    // Relies on providePurchaseViewProvider already being set; the factory stores the reference it
    // receives, so running this first would pass null and fail on the first get.
    this.providePurchasePresenterProvider =
        DoubleCheck.provider(
            PurchaseModule_ProvidePurchasePresenterFactory.create(
                builder.purchaseModule, providePurchaseViewProvider));
  }

  @Override
  public void inject(PurchaseFragment fragment) {
    injectPurchaseFragment(fragment);
  }

  /**
   * Nothing is created until here: the first call triggers the view, then the presenter, and later
   * calls return the cached presenter.
   */
  private PurchaseFragment injectPurchaseFragment(PurchaseFragment instance) {
    PurchaseFragment_MembersInjector.injectPurchasePresenter(
        instance, providePurchasePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PurchaseModule purchaseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With only purchaseModule set, this passes the first check and throws IllegalStateException
     * naming AppComponent.
     */
    public PurchaseComponent build() {
      if (purchaseModule == null) {
        throw new IllegalStateException(PurchaseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPurchaseComponent(this);
    }

    /**
     * Setters return the Builder for chaining and throw NullPointerException on a null argument
     * rather than storing it.
     */
    public Builder purchaseModule(PurchaseModule purchaseModule) {
      this.purchaseModule = Preconditions.checkNotNull(purchaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
