/*
 * Builds a PeoplePresenterImpl for the graph. get() first pulls a PeopleView from its provider,
 * then passes that view to PeopleModule and rejects a null presenter.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.people.PeoplePresenterImpl;
import prilanex.honeyasia.ui.main.people.PeopleView;

public final class PeopleModule_ProvidePeoplePresenterFactory
    implements Factory<PeoplePresenterImpl> {
  private final PeopleModule module;

  /**
   * Held as a Provider rather than as an instance, so the view is resolved only when get() runs,
   * not when the factory is built.
   */
  private final Provider<PeopleView> peopleViewProvider;

  public PeopleModule_ProvidePeoplePresenterFactory(
      PeopleModule module, Provider<PeopleView> peopleViewProvider) {
    this.module = module;
    this.peopleViewProvider = peopleViewProvider;
  }

  @Override
  public PeoplePresenterImpl get() {
    // If the module returns null, this throws NullPointerException instead of handing null to
    // whoever is injected.
    return Preconditions.checkNotNull(
        module.providePeoplePresenter(peopleViewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PeoplePresenterImpl> create(
      PeopleModule module, Provider<PeopleView> peopleViewProvider) {
    return new PeopleModule_ProvidePeoplePresenterFactory(module, peopleViewProvider);
  }
}
