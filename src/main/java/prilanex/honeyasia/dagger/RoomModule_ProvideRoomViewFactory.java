/*
 * Wraps RoomModule's view-providing method as a Factory<RoomView>. The module is called on each
 * get(), and a null view is rejected.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import prilanex.honeyasia.ui.main.chat.room.RoomView;

public final class RoomModule_ProvideRoomViewFactory implements Factory<RoomView> {
  private final RoomModule module;

  public RoomModule_ProvideRoomViewFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public RoomView get() {
    // Throws NullPointerException rather than returning null to the injected class.
    return Preconditions.checkNotNull(
        module.provideRoomView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomView> create(RoomModule module) {
    return new RoomModule_ProvideRoomViewFactory(module);
  }
}
