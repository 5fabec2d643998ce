/*
 * Wires AppModule into the app-wide component. The builder refuses to build without a module,
 * initialize wraps both module factories in DoubleCheck, and sharedPreferences hands out the
 * cached instance. HoneyApplication builds it once, and several screen components read
 * SharedPreferences from it.
 */
package prilanex.honeyasia.dagger;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Singleton Context and SharedPreferences, both created on first use.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // This must come after the Context provider, because the factory captures
    // provideContextProvider as it stands; reversing the two would hand it null.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(
                builder.appModule, provideContextProvider));
  }

  @Override
  public void inject(Application application) {}

  @Override
  public SharedPreferences sharedPreferences() {
    // The first call runs provideContext and provideSharedPreferences, and later calls return that
    // same object.
    return provideSharedPreferencesProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
