/*
 * Sets the presenter of a ProfileInfoFragment from a Dagger provider of ProfileInfoPresenterImpl.
 * injectMembers fetches one presenter per call and passes it to the static
 * injectProfileInfoPresenter, which can also be called directly with any fragment and presenter.
 */
package prilanex.honeyasia.ui.main.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileInfoFragment_MembersInjector implements MembersInjector<ProfileInfoFragment> {
    private final Provider<ProfileInfoPresenterImpl> profileInfoPresenterProvider;

    public ProfileInfoFragment_MembersInjector(Provider<ProfileInfoPresenterImpl> profileInfoPresenterProvider) {
        this.profileInfoPresenterProvider = profileInfoPresenterProvider;
    }

    public static MembersInjector<ProfileInfoFragment> create(Provider<ProfileInfoPresenterImpl> profileInfoPresenterProvider) {
        return new ProfileInfoFragment_MembersInjector(profileInfoPresenterProvider);
    }

    @Override
    public void injectMembers(ProfileInfoFragment instance) {
        injectProfileInfoPresenter(instance, profileInfoPresenterProvider.get());
    }

    /**
     * Assigns the field from outside the fragment class, so that field has to stay non-private.
     */
    public static void injectProfileInfoPresenter(ProfileInfoFragment instance, ProfileInfoPresenterImpl profileInfoPresenter) {
        instance.profileInfoPresenter = profileInfoPresenter;
    }
}
