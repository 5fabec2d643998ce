/*
 * Dagger factory that builds a PeoplePresenterImpl from a single PeopleView provider.
 */
package prilanex.honeyasia.ui.main.people;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeoplePresenterImpl_Factory implements Factory<PeoplePresenterImpl> {
    private final Provider<PeopleView> peopleViewProvider;

    public PeoplePresenterImpl_Factory(Provider<PeopleView> peopleViewProvider) {
        this.peopleViewProvider = peopleViewProvider;
    }

    @Override
    public PeoplePresenterImpl get() {
        // A new presenter per get call, each built with whatever view the provider returns at that
        // moment.
        return new PeoplePresenterImpl(peopleViewProvider.get());
    }

    public static Factory<PeoplePresenterImpl> create(Provider<PeopleView> peopleViewProvider) {
        return new PeoplePresenterImpl_Factory(peopleViewProvider);
    }
}
