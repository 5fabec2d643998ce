/*
 * Produces a ProfileInfoPresenterImpl by resolving a ProfileInfoView and SharedPreferences through
 * their providers and passing both to ProfileInfoModule. Nothing is resolved at construction time;
 * all lookups happen inside get(), once per call.
 */
package prilanex.honeyasia.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.info.ProfileInfoPresenterImpl;
import prilanex.honeyasia.ui.main.info.ProfileInfoView;

public final class ProfileInfoModule_ProvideProfileInfoPresenterFactory
    implements Factory<ProfileInfoPresenterImpl> {
  private final ProfileInfoModule module;

  private final Provider<ProfileInfoView> profileInfoViewProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Stores the three collaborators without checking them. A null argument only surfaces as
   * NullPointerException once get() dereferences it.
   */
  public ProfileInfoModule_ProvideProfileInfoPresenterFactory(
      ProfileInfoModule module,
      Provider<ProfileInfoView> profileInfoViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.profileInfoViewProvider = profileInfoViewProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ProfileInfoPresenterImpl get() {
    // Order matters only for side effects: the view provider runs first, then the preferences
    // provider. The module's result must be non-null or NullPointerException is thrown.
    return Preconditions.checkNotNull(
        module.provideProfileInfoPresenter(
            profileInfoViewProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same module and two providers in the same
   * order.
   */
  public static Factory<ProfileInfoPresenterImpl> create(
      ProfileInfoModule module,
      Provider<ProfileInfoView> profileInfoViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProfileInfoModule_ProvideProfileInfoPresenterFactory(
        module, profileInfoViewProvider, sharedPreferencesProvider);
  }
}
