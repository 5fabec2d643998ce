/*
 * Creates FilterPresenterImpl on request by combining a FilterView and a SharedPreferences, each
 * read from its own provider at call time, through FilterModule.provideFilterPresenter. The
 * factory keeps no instance between calls, so each get yields whatever the module returns for the
 * current provider values.
 */
package prilanex.honeyasia.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.filter.FilterPresenterImpl;
import prilanex.honeyasia.ui.main.filter.FilterView;

public final class FilterModule_ProvideFilterPresenterFactory
    implements Factory<FilterPresenterImpl> {
  private final FilterModule module;

  private final Provider<FilterView> filterViewProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FilterModule_ProvideFilterPresenterFactory(
      FilterModule module,
      Provider<FilterView> filterViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.filterViewProvider = filterViewProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FilterPresenterImpl get() {
    // The view is fetched before the preferences, and a null result from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFilterPresenter(filterViewProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterPresenterImpl> create(
      FilterModule module,
      Provider<FilterView> filterViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FilterModule_ProvideFilterPresenterFactory(
        module, filterViewProvider, sharedPreferencesProvider);
  }
}
