/*
 * Assembles a PhotosPresenterImpl from two dependencies, a PhotosView and SharedPreferences. Each
 * is fetched from its own Provider when get() runs and handed to PhotosModule. The module does the
 * actual construction; this class only wires the inputs and rejects a null result.
 */
package prilanex.honeyasia.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.profile.photos.PhotosPresenterImpl;
import prilanex.honeyasia.ui.main.profile.photos.PhotosView;

public final class PhotosModule_ProvidePhotosPresenterFactory
    implements Factory<PhotosPresenterImpl> {
  private final PhotosModule module;

  private final Provider<PhotosView> photosViewProvider;

  /**
   * Queried afresh on every get(); this factory keeps no copy of the preferences.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PhotosModule_ProvidePhotosPresenterFactory(
      PhotosModule module,
      Provider<PhotosView> photosViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.photosViewProvider = photosViewProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PhotosPresenterImpl get() {
    // Java evaluates arguments left to right, so the view provider is queried before the
    // preferences provider. A null presenter then throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePhotosPresenter(photosViewProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotosPresenterImpl> create(
      PhotosModule module,
      Provider<PhotosView> photosViewProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PhotosModule_ProvidePhotosPresenterFactory(
        module, photosViewProvider, sharedPreferencesProvider);
  }
}
