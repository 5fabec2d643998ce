/*
 * Turns PhotosModule's view-providing method into a Factory<PhotosView>. Every get() calls the
 * module again, and a null result is not allowed through.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import prilanex.honeyasia.ui.main.profile.photos.PhotosView;

public final class PhotosModule_ProvidePhotosViewFactory implements Factory<PhotosView> {
  private final PhotosModule module;

  public PhotosModule_ProvidePhotosViewFactory(PhotosModule module) {
    this.module = module;
  }

  @Override
  public PhotosView get() {
    // NullPointerException with the message below is thrown when the module yields null.
    return Preconditions.checkNotNull(
        module.providePhotosView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotosView> create(PhotosModule module) {
    return new PhotosModule_ProvidePhotosViewFactory(module);
  }
}
