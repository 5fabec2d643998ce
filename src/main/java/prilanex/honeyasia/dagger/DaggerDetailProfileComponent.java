/*
 * Builds the detail-profile screen's graph from a DetailProfileModule and the app-wide
 * AppComponent, then puts the presenter into a DetailProfileFragment. The builder demands both
 * inputs. initialize chains the view provider and a SharedPreferences adapter into the presenter
 * factory, and inject hands the cached presenter to the fragment's members injector.
 * SharedPreferences is not kept here; the nested adapter asks AppComponent for it when the
 * presenter is first built.
 */
package prilanex.honeyasia.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.detail.DetailProfileFragment;
import prilanex.honeyasia.ui.main.detail.DetailProfileFragment_MembersInjector;
import prilanex.honeyasia.ui.main.detail.DetailProfilePresenterImpl;
import prilanex.honeyasia.ui.main.detail.DetailProfileView;

/**
 * One view and one presenter per component instance; SharedPreferences comes from AppComponent.
 */
public final class DaggerDetailProfileComponent implements DetailProfileComponent {
  /**
   * DoubleCheck runs the module's provideDetailView at most once per component, so the presenter
   * is always given the same view.
   */
  private Provider<DetailProfileView> provideDetailViewProvider;

  private prilanex_honeyasia_dagger_AppComponent_sharedPreferences sharedPreferencesProvider;

  private Provider<DetailProfilePresenterImpl> provideDetailProfilePresenterProvider;

  private DaggerDetailProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideDetailViewProvider =
        DoubleCheck.provider(DetailProfileModule_ProvideDetailViewFactory.create(builder.detailProfileModule));
    this.sharedPreferencesProvider =
        new prilanex_honeyasia_dagger_AppComponent_sharedPreferences(builder.appComponent);
    // This is created last because the factory captures the two providers above as they stand;
    // creating it first would pass it nulls.
    this.provideDetailProfilePresenterProvider =
        DoubleCheck.provider(
            DetailProfileModule_ProvideDetailProfilePresenterFactory.create(
                builder.detailProfileModule, provideDetailViewProvider, sharedPreferencesProvider));
  }

  @Override
  public void inject(DetailProfileFragment fragment) {
    injectDetailProfileFragment(fragment);
  }

  /**
   * Repeated inject calls, even on another fragment instance, receive the same presenter, because
   * DoubleCheck builds it once per component.
   */
  private DetailProfileFragment injectDetailProfileFragment(DetailProfileFragment instance) {
    DetailProfileFragment_MembersInjector.injectDetailProfilePresenter(
        instance, provideDetailProfilePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DetailProfileModule detailProfileModule;

    private AppComponent appComponent;

    private Builder() {}

    public DetailProfileComponent build() {
      // The checks run in order, so with both inputs missing the exception names
      // DetailProfileModule.
      if (detailProfileModule == null) {
        throw new IllegalStateException(DetailProfileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailProfileComponent(this);
    }

    public Builder detailProfileModule(DetailProfileModule detailProfileModule) {
      this.detailProfileModule = Preconditions.checkNotNull(detailProfileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.sharedPreferences to a Provider without caching. With DaggerAppComponent
   * the same object still comes back each time, because that component caches it.
   */
  private static class prilanex_honeyasia_dagger_AppComponent_sharedPreferences
      implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    prilanex_honeyasia_dagger_AppComponent_sharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.sharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
