/*
 * Puts a presenter into a profile fragment's profilePresenter field. injectMembers asks the held
 * provider for an instance and hands it to the static injectProfilePresenter, which does the field
 * write. Until injection runs, the fragment's field stays unset.
 */
package prilanex.honeyasia.ui.main.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenterImpl> profilePresenterProvider;

  public ProfileFragment_MembersInjector(Provider<ProfilePresenterImpl> profilePresenterProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfilePresenterImpl> profilePresenterProvider) {
    return new ProfileFragment_MembersInjector(profilePresenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectProfilePresenter(instance, profilePresenterProvider.get());
  }

  /**
   * Static so an instance obtained elsewhere can be written without a provider; the plain
   * assignment needs the fragment field to be visible within this package.
   */
  public static void injectProfilePresenter(ProfileFragment instance,
      ProfilePresenterImpl profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }
}
