/*
 * Builds the filter screen's graph from a FilterModule and the app-wide AppComponent, then
 * supplies a FilterFragment with its presenter. The builder insists on both inputs. initialize
 * feeds the cached view provider and a SharedPreferences adapter into the presenter factory, and
 * inject passes the cached presenter to the fragment's members injector. SharedPreferences is
 * fetched from AppComponent only when the presenter is first built.
 */
package prilanex.honeyasia.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.filter.FilterFragment;
import prilanex.honeyasia.ui.main.filter.FilterFragment_MembersInjector;
import prilanex.honeyasia.ui.main.filter.FilterPresenterImpl;
import prilanex.honeyasia.ui.main.filter.FilterView;

/**
 * One view and one presenter per component instance; SharedPreferences comes from AppComponent.
 */
public final class DaggerFilterComponent implements FilterComponent {
  /**
   * It is wrapped in DoubleCheck, so provideFilterView runs at most once per component instance.
   */
  private Provider<FilterView> provideFilterViewProvider;

  private prilanex_honeyasia_dagger_AppComponent_sharedPreferences sharedPreferencesProvider;

  private Provider<FilterPresenterImpl> provideFilterPresenterProvider;

  private DaggerFilterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideFilterViewProvider =
        DoubleCheck.provider(FilterModule_ProvideFilterViewFactory.create(builder.filterModule));
    this.sharedPreferencesProvider =
        new prilanex_honeyasia_dagger_AppComponent_sharedPreferences(builder.appComponent);
    // This is created last because its factory captures the two providers above by value; swapping
    // the order would hand it nulls.
    this.provideFilterPresenterProvider =
        DoubleCheck.provider(
            FilterModule_ProvideFilterPresenterFactory.create(
                builder.filterModule, provideFilterViewProvider, sharedPreferencesProvider));
  }

  @Override
  public void inject(FilterFragment fragment) {
    injectFilterFragment(fragment);
  }

  /**
   * The first inject builds the presenter, and every later inject on this component, on any
   * fragment, gets that same object.
   */
  private FilterFragment injectFilterFragment(FilterFragment instance) {
    FilterFragment_MembersInjector.injectFilterPresenter(
        instance, provideFilterPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FilterModule filterModule;

    private AppComponent appComponent;

    private Builder() {}

    public FilterComponent build() {
      // With both inputs missing, this check fires first and the message names FilterModule.
      if (filterModule == null) {
        throw new IllegalStateException(FilterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterComponent(this);
    }

    public Builder filterModule(FilterModule filterModule) {
      this.filterModule = Preconditions.checkNotNull(filterModule);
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
      // A null from AppComponent becomes a NullPointerException here instead of reaching the
      // presenter.
      return Preconditions.checkNotNull(
          appComponent.sharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
