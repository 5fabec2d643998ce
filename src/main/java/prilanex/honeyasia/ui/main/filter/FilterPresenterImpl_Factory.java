/*
 * Builds FilterPresenterImpl instances for Dagger from two providers, one for the FilterView and
 * one for SharedPreferences. Nothing is cached here: every get call builds a new presenter.
 */
package prilanex.honeyasia.ui.main.filter;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterPresenterImpl_Factory implements Factory<FilterPresenterImpl> {
    private final Provider<FilterView> filterViewProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public FilterPresenterImpl_Factory(Provider<FilterView> filterViewProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.filterViewProvider = filterViewProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public FilterPresenterImpl get() {
        // Both providers are asked anew on each get, in constructor argument order: view first,
        // then preferences.
        return new FilterPresenterImpl(filterViewProvider.get(), sharedPreferencesProvider.get());
    }

    public static Factory<FilterPresenterImpl> create(Provider<FilterView> filterViewProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new FilterPresenterImpl_Factory(filterViewProvider, sharedPreferencesProvider);
    }
}
