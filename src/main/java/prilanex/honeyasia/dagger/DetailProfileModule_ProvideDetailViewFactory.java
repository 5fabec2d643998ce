/*
 * Dagger factory that returns DetailProfileModule.provideDetailView on each get and turns a null
 * into a NullPointerException. DaggerDetailProfileComponent wraps it in DoubleCheck, so the view
 * is fetched once per component.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import prilanex.honeyasia.ui.main.detail.DetailProfileView;

public final class DetailProfileModule_ProvideDetailViewFactory
    implements Factory<DetailProfileView> {
  private final DetailProfileModule module;

  public DetailProfileModule_ProvideDetailViewFactory(DetailProfileModule module) {
    this.module = module;
  }

  @Override
  public DetailProfileView get() {
    return Preconditions.checkNotNull(
        module.provideDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailProfileView> create(DetailProfileModule module) {
    return new DetailProfileModule_ProvideDetailViewFactory(module);
  }
}
