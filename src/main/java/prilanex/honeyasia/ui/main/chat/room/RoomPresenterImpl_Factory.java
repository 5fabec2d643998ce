/*
 * Makes a new RoomPresenterImpl on each get() call, passing the RoomView its provider returns;
 * create is a static alias for the constructor.
 */
package prilanex.honeyasia.ui.main.chat.room;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomPresenterImpl_Factory implements Factory<RoomPresenterImpl> {
  private final Provider<RoomView> roomViewProvider;

  public RoomPresenterImpl_Factory(Provider<RoomView> roomViewProvider) {
    this.roomViewProvider = roomViewProvider;
  }

  @Override
  public RoomPresenterImpl get() {
    // Nothing is kept here, so each call builds a separate presenter.
    return new RoomPresenterImpl(roomViewProvider.get());
  }

  public static Factory<RoomPresenterImpl> create(Provider<RoomView> roomViewProvider) {
    return new RoomPresenterImpl_Factory(roomViewProvider);
  }
}
