/*
 * Graph for RoomFragment under @Room scope, depending on AppComponent for app-level bindings.
 */
package prilanex.honeyasia.dagger

import dagger.Component

import prilanex.honeyasia.dagger.RoomModule.Room
import prilanex.honeyasia.ui.main.chat.room.RoomFragment

@Room
@Component(dependencies = [AppComponent::class], modules = [RoomModule::class])
interface RoomComponent {
    fun inject(roomFragment: RoomFragment)
}
