/*
 * Supplies ProfileInfoPresenterImpl objects to Dagger, built from a ProfileInfoView provider and a
 * SharedPreferences provider kept as final fields.
 */
package prilanex.honeyasia.ui.main.info;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInfoPresenterImpl_Factory implements Factory<ProfileInfoPresenterImpl> {
    private final Provider<ProfileInfoView> profileInfoViewProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ProfileInfoPresenterImpl_Factory(Provider<ProfileInfoView> profileInfoViewProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.profileInfoViewProvider = profileInfoViewProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public ProfileInfoPresenterImpl get() {
        // Each get pulls fresh values from both providers and builds a new presenter; any sharing
        // comes from how the providers are scoped.
        return new ProfileInfoPresenterImpl(profileInfoViewProvider.get(), sharedPreferencesProvider.get());
    }

    /**
     * Static equivalent of the constructor that returns the object typed as a Factory.
     */
    public static Factory<ProfileInfoPresenterImpl> create(Provider<ProfileInfoView> profileInfoViewProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ProfileInfoPresenterImpl_Factory(profileInfoViewProvider, sharedPreferencesProvider);
    }
}
