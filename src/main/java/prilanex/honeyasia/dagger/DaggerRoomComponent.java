/*
 * Supplies RoomFragment with its presenter. The Builder must receive a RoomModule and an
 * AppComponent before build. initialize links a RoomView provider into a presenter provider, both
 * wrapped in DoubleCheck, and inject assigns the cached presenter to the fragment. One component
 * therefore gives every injected fragment the same presenter and view.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.chat.room.RoomFragment;
import prilanex.honeyasia.ui.main.chat.room.RoomFragment_MembersInjector;
import prilanex.honeyasia.ui.main.chat.room.RoomPresenterImpl;
import prilanex.honeyasia.ui.main.chat.room.RoomView;

public final class DaggerRoomComponent implements RoomComponent {
  private Provider<RoomView> provideRoomViewProvider;

  private Provider<RoomPresenterImpl> provideRoomPresenterProvider;

  private DaggerRoomComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideRoomViewProvider =
        DoubleCheck.provider(RoomModule_ProvideRoomViewFactory.create(builder.roomModule));

    // Ordered after the view provider so the presenter factory captures a non-null reference to
    // it.
    this.provideRoomPresenterProvider =
        DoubleCheck.provider(
            RoomModule_ProvideRoomPresenterFactory.create(
                builder.roomModule, provideRoomViewProvider));
  }

  @Override
  public void inject(RoomFragment fragment) {
    injectRoomFragment(fragment);
  }

  private RoomFragment injectRoomFragment(RoomFragment instance) {
    // The presenter is created lazily here on the first call and reused by every later call on
    // this component.
    RoomFragment_MembersInjector.injectRoomPresenter(
        instance, provideRoomPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RoomModule roomModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either setter was skipped; RoomModule is checked first.
     */
    public RoomComponent build() {
      if (roomModule == null) {
        throw new IllegalStateException(RoomModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoomComponent(this);
    }

    public Builder roomModule(RoomModule roomModule) {
      // Null arguments throw NullPointerException immediately, so the fields are either unset or
      // non-null.
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
