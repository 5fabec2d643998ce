/*
 * Creates a ProfilePresenterImpl from a ProfileView and SharedPreferences. Both come from
 * providers that are consulted inside get(), then passed to ProfileModule, which builds the
 * presenter. A null presenter is rejected before it leaves this class.
 */
package prilanex.honeyasia.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.profile.ProfilePresenterImpl;
import prilanex.honeyasia.ui.main.profile.ProfileView;

public final class ProfileModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenterImpl> {
  private final ProfileModule module;

  private final Provider<ProfileView> profileViewProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProfileModule_ProvideProfilePresenterFactory(
      ProfileModule module,
      Provider<ProfileView> profileViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.profileViewProvider = profileViewProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ProfilePresenterImpl get() {
    // The view provider's get() runs before the preferences provider's, by Java's left-to-right
    // argument rule. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProfilePresenter(profileViewProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; lets wiring code build the factory from the module and its
   * two providers in one static call.
   */
  public static Factory<ProfilePresenterImpl> create(
      ProfileModule module,
      Provider<ProfileView> profileViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProfileModule_ProvideProfilePresenterFactory(
        module, profileViewProvider, sharedPreferencesProvider);
  }
}
