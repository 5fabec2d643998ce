/*
 * Exposes PeopleModule's view-providing method as a Factory<PeopleView>. The module is called once
 * per get(), and this class keeps no cached instance of its own.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import prilanex.honeyasia.ui.main.people.PeopleView;

public final class PeopleModule_ProvidePeopleViewFactory implements Factory<PeopleView> {
  private final PeopleModule module;

  public PeopleModule_ProvidePeopleViewFactory(PeopleModule module) {
    this.module = module;
  }

  @Override
  public PeopleView get() {
    // A null view from the module fails here with NullPointerException rather than reaching an
    // injected field.
    return Preconditions.checkNotNull(
        module.providePeopleView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PeopleView> create(PeopleModule module) {
    return new PeopleModule_ProvidePeopleViewFactory(module);
  }
}
