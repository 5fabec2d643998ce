/*
 * Produces a RoomPresenterImpl by fetching a RoomView from its provider when get() runs and
 * passing it to RoomModule. The presenter must not be null.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.chat.room.RoomPresenterImpl;
import prilanex.honeyasia.ui.main.chat.room.RoomView;

public final class RoomModule_ProvideRoomPresenterFactory implements Factory<RoomPresenterImpl> {
  private final RoomModule module;

  /**
   * Resolved lazily inside get(), not at construction, so the factory can be built before the view
   * exists.
   */
  private final Provider<RoomView> roomViewProvider;

  public RoomModule_ProvideRoomPresenterFactory(
      RoomModule module, Provider<RoomView> roomViewProvider) {
    this.module = module;
    this.roomViewProvider = roomViewProvider;
  }

  @Override
  public RoomPresenterImpl get() {
    // A null presenter throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRoomPresenter(roomViewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomPresenterImpl> create(
      RoomModule module, Provider<RoomView> roomViewProvider) {
    return new RoomModule_ProvideRoomPresenterFactory(module, roomViewProvider);
  }
}
