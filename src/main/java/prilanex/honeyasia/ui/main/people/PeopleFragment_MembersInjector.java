/*
 * Injects a PeoplePresenterImpl into the peoplePresenter field of a PeopleFragment, using a Dagger
 * provider.
 */
package prilanex.honeyasia.ui.main.people;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeopleFragment_MembersInjector implements MembersInjector<PeopleFragment> {
    private final Provider<PeoplePresenterImpl> peoplePresenterProvider;

    public PeopleFragment_MembersInjector(Provider<PeoplePresenterImpl> peoplePresenterProvider) {
        this.peoplePresenterProvider = peoplePresenterProvider;
    }

    public static MembersInjector<PeopleFragment> create(Provider<PeoplePresenterImpl> peoplePresenterProvider) {
        return new PeopleFragment_MembersInjector(peoplePresenterProvider);
    }

    @Override
    public void injectMembers(PeopleFragment instance) {
        // The provider is queried on every injectMembers call, so injecting twice may replace the
        // presenter with another instance, depending on the provider's scope.
        injectPeoplePresenter(instance, peoplePresenterProvider.get());
    }

    /**
     * Static so the assignment can be reused without a provider; it writes the field directly,
     * which needs the field to be non-private.
     */
    public static void injectPeoplePresenter(PeopleFragment instance, PeoplePresenterImpl peoplePresenter) {
        instance.peoplePresenter = peoplePresenter;
    }
}
