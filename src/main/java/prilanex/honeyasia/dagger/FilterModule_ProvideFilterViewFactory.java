/*
 * Turns FilterModule.provideFilterView into a Dagger Factory; each get asks the module again and
 * keeps nothing between calls.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import prilanex.honeyasia.ui.main.filter.FilterView;

public final class FilterModule_ProvideFilterViewFactory implements Factory<FilterView> {
  private final FilterModule module;

  public FilterModule_ProvideFilterViewFactory(FilterModule module) {
    this.module = module;
  }

  @Override
  public FilterView get() {
    // Null from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(
        module.provideFilterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterView> create(FilterModule module) {
    return new FilterModule_ProvideFilterViewFactory(module);
  }
}
