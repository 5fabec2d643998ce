/*
 * Supplies photos presenters. Each get call takes a view and a SharedPreferences instance from its
 * two providers and builds a new PhotosPresenterImpl with them. No presenter is cached here, so
 * sharing across callers depends on how this factory is scoped.
 */
package prilanex.honeyasia.ui.main.profile.photos;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotosPresenterImpl_Factory implements Factory<PhotosPresenterImpl> {
  private final Provider<PhotosView> photosViewProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PhotosPresenterImpl_Factory(Provider<PhotosView> photosViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.photosViewProvider = photosViewProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PhotosPresenterImpl get() {
    // Providers are queried afresh per call, view before preferences, so every presenter is built
    // from their current results.
    return new PhotosPresenterImpl(photosViewProvider.get(), sharedPreferencesProvider.get());
  }

  public static Factory<PhotosPresenterImpl> create(Provider<PhotosView> photosViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PhotosPresenterImpl_Factory(photosViewProvider, sharedPreferencesProvider);
  }
}
