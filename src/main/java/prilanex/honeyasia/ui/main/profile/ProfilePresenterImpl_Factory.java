/*
 * Creates profile presenters on request. Each get call pulls a view and a SharedPreferences
 * instance from the two held providers and passes them to a new ProfilePresenterImpl. The factory
 * keeps no presenter, so whether callers share one depends on any scoping placed around it.
 */
package prilanex.honeyasia.ui.main.profile;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenterImpl_Factory implements Factory<ProfilePresenterImpl> {
  private final Provider<ProfileView> profileViewProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProfilePresenterImpl_Factory(Provider<ProfileView> profileViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.profileViewProvider = profileViewProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ProfilePresenterImpl get() {
    // Both providers are asked again on every call, view first and then preferences, so a
    // presenter gets whatever they return at that moment.
    return new ProfilePresenterImpl(profileViewProvider.get(), sharedPreferencesProvider.get());
  }

  public static Factory<ProfilePresenterImpl> create(Provider<ProfileView> profileViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProfilePresenterImpl_Factory(profileViewProvider, sharedPreferencesProvider);
  }
}
