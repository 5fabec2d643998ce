/*
 * Assembles the photos screen's graph from a PhotosModule and the app-wide AppComponent, and
 * injects its presenter into a PhotosFragment. The presenter factory draws on a cached view
 * provider and a SharedPreferences adapter, both set up just before it in initialize. The
 * presenter itself is cached, so every fragment injected through one component instance shares it.
 * Both builder inputs are mandatory.
 */
package prilanex.honeyasia.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.profile.photos.PhotosFragment;
import prilanex.honeyasia.ui.main.profile.photos.PhotosFragment_MembersInjector;
import prilanex.honeyasia.ui.main.profile.photos.PhotosPresenterImpl;
import prilanex.honeyasia.ui.main.profile.photos.PhotosView;

/**
 * One view and one presenter per component instance; SharedPreferences comes from AppComponent.
 */
public final class DaggerPhotosComponent implements PhotosComponent {
  /**
   * DoubleCheck calls the module on the first get only, even when several threads ask at once.
   */
  private Provider<PhotosView> providePhotosViewProvider;

  private prilanex_honeyasia_dagger_AppComponent_sharedPreferences sharedPreferencesProvider;

  private Provider<PhotosPresenterImpl> providePhotosPresenterProvider;

  private DaggerPhotosComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.providePhotosViewProvider =
        DoubleCheck.provider(PhotosModule_ProvidePhotosViewFactory.create(builder.photosModule));
    this.sharedPreferencesProvider =
        new prilanex_honeyasia_dagger_AppComponent_sharedPreferences(builder.appComponent);
    // The view and preferences providers must exist first, because the factory stores what it
    // receives.
    this.providePhotosPresenterProvider =
        DoubleCheck.provider(
            PhotosModule_ProvidePhotosPresenterFactory.create(
                builder.photosModule, providePhotosViewProvider, sharedPreferencesProvider));
  }

  @Override
  public void inject(PhotosFragment fragment) {
    injectPhotosFragment(fragment);
  }

  /**
   * Hands the fragment the cached presenter; a second fragment injected through this component
   * gets the same instance.
   */
  private PhotosFragment injectPhotosFragment(PhotosFragment instance) {
    PhotosFragment_MembersInjector.injectPhotosPresenter(
        instance, providePhotosPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PhotosModule photosModule;

    private AppComponent appComponent;

    private Builder() {}

    public PhotosComponent build() {
      // A builder used without photosModule or appComponent fails here with IllegalStateException,
      // and the module is checked first.
      if (photosModule == null) {
        throw new IllegalStateException(PhotosModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotosComponent(this);
    }

    public Builder photosModule(PhotosModule photosModule) {
      this.photosModule = Preconditions.checkNotNull(photosModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class prilanex_honeyasia_dagger_AppComponent_sharedPreferences
      implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    prilanex_honeyasia_dagger_AppComponent_sharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      // A null preferences object becomes a NullPointerException that names the component method.
      return Preconditions.checkNotNull(
          appComponent.sharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
