/*
 * Supplies PeopleFragment with its presenter. Callers set a PeopleModule and an AppComponent on
 * the Builder and then build. The constructor's initialize call links the PeopleView provider into
 * the presenter provider, and inject reads the presenter and stores it in the fragment.
 * DoubleCheck wrapping makes the view and the presenter single instances within one component.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.people.PeopleFragment;
import prilanex.honeyasia.ui.main.people.PeopleFragment_MembersInjector;
import prilanex.honeyasia.ui.main.people.PeoplePresenterImpl;
import prilanex.honeyasia.ui.main.people.PeopleView;

public final class DaggerPeopleComponent implements PeopleComponent {
  private Provider<PeopleView> providePeopleViewProvider;

  private Provider<PeoplePresenterImpl> providePeoplePresenterProvider;

  private DaggerPeopleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned first because the presenter factory below captures this field's value when it is
    // created.
    this.providePeopleViewProvider =
        DoubleCheck.provider(PeopleModule_ProvidePeopleViewFactory.create(builder.peopleModule));

    this.providePeoplePresenterProvider =
        DoubleCheck.provider(
            PeopleModule_ProvidePeoplePresenterFactory.create(
                builder.peopleModule, providePeopleViewProvider));
  }

  @Override
  public void inject(PeopleFragment fragment) {
    injectPeopleFragment(fragment);
  }

  private PeopleFragment injectPeopleFragment(PeopleFragment instance) {
    // Only the first get builds a presenter; later injections through this component reuse it.
    PeopleFragment_MembersInjector.injectPeoplePresenter(
        instance, providePeoplePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PeopleModule peopleModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in order, so with neither value set the error names PeopleModule first.
     */
    public PeopleComponent build() {
      if (peopleModule == null) {
        throw new IllegalStateException(PeopleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPeopleComponent(this);
    }

    public Builder peopleModule(PeopleModule peopleModule) {
      // Null is rejected here with NullPointerException, so build's null check only catches a
      // setter that was never called.
      this.peopleModule = Preconditions.checkNotNull(peopleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
