/*
 * Sets a photos fragment's photosPresenter field. injectMembers fetches a presenter from the held
 * provider and passes it to the static injectPhotosPresenter, which makes the assignment. The
 * field is unset until this runs.
 */
package prilanex.honeyasia.ui.main.profile.photos;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotosFragment_MembersInjector implements MembersInjector<PhotosFragment> {
  private final Provider<PhotosPresenterImpl> photosPresenterProvider;

  public PhotosFragment_MembersInjector(Provider<PhotosPresenterImpl> photosPresenterProvider) {
    this.photosPresenterProvider = photosPresenterProvider;
  }

  public static MembersInjector<PhotosFragment> create(
      Provider<PhotosPresenterImpl> photosPresenterProvider) {
    return new PhotosFragment_MembersInjector(photosPresenterProvider);
  }

  @Override
  public void injectMembers(PhotosFragment instance) {
    injectPhotosPresenter(instance, photosPresenterProvider.get());
  }

  /**
   * Usable without a provider when a presenter is already at hand; it needs the fragment field to
   * be accessible from this package.
   */
  public static void injectPhotosPresenter(PhotosFragment instance,
      PhotosPresenterImpl photosPresenter) {
    instance.photosPresenter = photosPresenter;
  }
}
