/*
 * Injects a RoomPresenterImpl into a RoomFragment. injectMembers requests one from the provider,
 * and the static injectRoomPresenter writes it straight into the fragment's field, so that field
 * cannot be private.
 */
package prilanex.honeyasia.ui.main.chat.room;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomFragment_MembersInjector implements MembersInjector<RoomFragment> {
  private final Provider<RoomPresenterImpl> roomPresenterProvider;

  public RoomFragment_MembersInjector(Provider<RoomPresenterImpl> roomPresenterProvider) {
    this.roomPresenterProvider = roomPresenterProvider;
  }

  public static MembersInjector<RoomFragment> create(
      Provider<RoomPresenterImpl> roomPresenterProvider) {
    return new RoomFragment_MembersInjector(roomPresenterProvider);
  }

  @Override
  public void injectMembers(RoomFragment instance) {
    // Each call takes a presenter from the provider, so injecting twice may swap instances.
    injectRoomPresenter(instance, roomPresenterProvider.get());
  }

  public static void injectRoomPresenter(RoomFragment instance, RoomPresenterImpl roomPresenter) {
    instance.roomPresenter = roomPresenter;
  }
}
