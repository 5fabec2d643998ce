/*
 * Builds the VIP screen's graph from a VipModule. The cached view provider feeds the presenter
 * factory, which is also cached, and inject hands that presenter to a VipFragment. Unlike the
 * other screen components here, no SharedPreferences reaches the presenter. The builder still
 * requires an AppComponent before build succeeds.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.profile.vip.VipFragment;
import prilanex.honeyasia.ui.main.profile.vip.VipFragment_MembersInjector;
import prilanex.honeyasia.ui.main.profile.vip.VipPresenterImpl;
import prilanex.honeyasia.ui.main.profile.vip.VipView;

/**
 * One view and one presenter per component instance.
 */
public final class DaggerVipComponent implements VipComponent {
  private Provider<VipView> provideVipViewProvider;

  private Provider<VipPresenterImpl> provideVipPresenterProvider;

  private DaggerVipComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideVipViewProvider =
        DoubleCheck.provider(VipModule_ProvideVipViewFactory.create(builder.vipModule));
    // This is built after the view provider because the factory captures provideVipViewProvider's
    // current value.
    this.provideVipPresenterProvider =
        DoubleCheck.provider(
            VipModule_ProvideVipPresenterFactory.create(
                builder.vipModule, provideVipViewProvider));
  }

  @Override
  public void inject(VipFragment fragment) {
    injectVipFragment(fragment);
  }

  /**
   * The presenter is created on the first inject, and later calls get the same one.
   */
  private VipFragment injectVipFragment(VipFragment instance) {
    VipFragment_MembersInjector.injectVipPresenter(
        instance, provideVipPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VipModule vipModule;

    private AppComponent appComponent;

    private Builder() {}

    public VipComponent build() {
      // With neither the module nor the component set, the VipModule check fires first.
      if (vipModule == null) {
        throw new IllegalStateException(VipModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVipComponent(this);
    }

    public Builder vipModule(VipModule vipModule) {
      this.vipModule = Preconditions.checkNotNull(vipModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
