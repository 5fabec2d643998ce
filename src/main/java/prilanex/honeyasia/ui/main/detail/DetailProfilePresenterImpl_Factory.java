/*
 * Constructs a new DetailProfilePresenterImpl on every get(), pulling the view and
 * SharedPreferences from their providers at that moment. create is a static alias for the
 * constructor and keeps both providers.
 */
package prilanex.honeyasia.ui.main.detail;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailProfilePresenterImpl_Factory implements Factory<DetailProfilePresenterImpl> {
  private final Provider<DetailProfileView> detailProfileViewProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DetailProfilePresenterImpl_Factory(
      Provider<DetailProfileView> detailProfileViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.detailProfileViewProvider = detailProfileViewProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DetailProfilePresenterImpl get() {
    // Arguments are evaluated left to right, so the view provider is asked before the preferences
    // provider.
    return new DetailProfilePresenterImpl(detailProfileViewProvider.get(), sharedPreferencesProvider.get());
  }

  public static Factory<DetailProfilePresenterImpl> create(
      Provider<DetailProfileView> detailProfileViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DetailProfilePresenterImpl_Factory(detailProfileViewProvider, sharedPreferencesProvider);
  }
}
