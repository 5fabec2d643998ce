/*
 * Fills the presenter field of a FilterFragment with a FilterPresenterImpl taken from a Dagger
 * Provider. Dagger calls injectMembers, which asks the provider for a presenter on each call and
 * passes it to the static setter.
 */
package prilanex.honeyasia.ui.main.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
    private final Provider<FilterPresenterImpl> filterPresenterProvider;

    public FilterFragment_MembersInjector(Provider<FilterPresenterImpl> filterPresenterProvider) {
        this.filterPresenterProvider = filterPresenterProvider;
    }

    public static MembersInjector<FilterFragment> create(Provider<FilterPresenterImpl> filterPresenterProvider) {
        return new FilterFragment_MembersInjector(filterPresenterProvider);
    }

    @Override
    public void injectMembers(FilterFragment instance) {
        injectFilterPresenter(instance, filterPresenterProvider.get());
    }

    /**
     * Writes the field directly from outside the fragment class, so that field has to stay
     * non-private.
     */
    public static void injectFilterPresenter(FilterFragment instance, FilterPresenterImpl filterPresenter) {
        instance.filterPresenter = filterPresenter;
    }
}
