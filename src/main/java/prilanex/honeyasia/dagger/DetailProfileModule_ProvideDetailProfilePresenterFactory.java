/*
 * Produces DetailProfilePresenterImpl for Dagger. Each get call fetches a DetailProfileView and a
 * SharedPreferences from the two supplied providers and passes both to
 * DetailProfileModule.provideDetailProfilePresenter. No instance is cached here, so whether
 * callers share a presenter depends on how the returned Factory is wrapped.
 */
package prilanex.honeyasia.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.detail.DetailProfilePresenterImpl;
import prilanex.honeyasia.ui.main.detail.DetailProfileView;

public final class DetailProfileModule_ProvideDetailProfilePresenterFactory
    implements Factory<DetailProfilePresenterImpl> {
  private final DetailProfileModule module;

  private final Provider<DetailProfileView> detailProfileViewProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DetailProfileModule_ProvideDetailProfilePresenterFactory(
      DetailProfileModule module,
      Provider<DetailProfileView> detailProfileViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.detailProfileViewProvider = detailProfileViewProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DetailProfilePresenterImpl get() {
    // Arguments are evaluated left to right, so the view provider is queried before the
    // preferences provider; a null presenter from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDetailProfilePresenter(
            detailProfileViewProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static construction point; each call returns a new factory holding the given module and
   * providers.
   */
  public static Factory<DetailProfilePresenterImpl> create(
      DetailProfileModule module,
      Provider<DetailProfileView> detailProfileViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DetailProfileModule_ProvideDetailProfilePresenterFactory(
        module, detailProfileViewProvider, sharedPreferencesProvider);
  }
}
