/*
 * Callbacks for room socket events: connection, room creation or absence, incoming messages and
 * errors.
 */
package prilanex.honeyasia.ui.main.chat.room

interface SocketConnection {
    fun onRoomConnected(idRoom: String)
    fun onRoomDisconnected(error: String)
    fun onMessage(id: String)
    fun onRoomCreated(roomId: String)
    fun onError(error: String)
    fun onSocketConnected()
    fun onMessageError(error: String)
    fun onRoomNotFound()
}
