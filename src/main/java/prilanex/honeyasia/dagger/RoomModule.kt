/*
 * Provides the room view passed in and a RoomPresenterImpl built solely from it, one instance per
 * RoomComponent because of @Room.
 */
package prilanex.honeyasia.dagger

import dagger.Module
import dagger.Provides

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

import prilanex.honeyasia.ui.main.chat.room.RoomPresenterImpl
import prilanex.honeyasia.ui.main.chat.room.RoomView

@Module
class RoomModule(val roomView: RoomView) {

    /**
     * The binding type is inferred from roomView, so it is RoomView.
     */
    @Provides
    @Room
    fun provideRoomView() = this.roomView

    @Provides
    @Room
    fun provideRoomPresenter(roomView: RoomView) =
            RoomPresenterImpl(roomView)

    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Room

}
