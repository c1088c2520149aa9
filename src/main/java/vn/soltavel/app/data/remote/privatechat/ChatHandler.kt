package vn.soltavel.app.data.remote.privatechat

import com.google.common.collect.HashMultimap
import com.google.common.collect.SetMultimap

import rx.Subscription
import rx.schedulers.Schedulers

import vn.soltavel.app.SimpleSubscriber
import vn.soltavel.app.data.remote.WSMessageHandler
import vn.soltavel.app.data.remote.websocket.WebSocketManager
import vn.soltavel.app.socket.connction.protobuf.ZLive

class ChatHandler {

    private val lock = Any()
    private val scheduler = Schedulers.newThread()
    private val worker = scheduler.createWorker()

    private var subscription: Subscription? = null

    /**
     * A set multimap, so a handler registered twice for a command is called once.
     */
    private val handlers: SetMultimap<Int, WSMessageHandler> = HashMultimap.create()

    /**
     * Stops delivery and drops all handlers; handlers must be registered again afterwards.
     */
    fun cleanUp() {
        subscription?.unsubscribe()
        subscription = null
        handlers.clear()
    }

    /**
     * Registers a handler.
     * @param command the command that wants to handle
     * @param handler a [WSMessageHandler]
     */
    fun registerHandler(command: Int, handler: WSMessageHandler) {
        // Shares the lock with unregisterHandler so set updates don't interleave.
        synchronized(lock) {
            handlers[command].add(handler)
        }
    }

    /**
     * Start receiving packet.
     * @param socketManager the [WebSocketManager]
     */
    fun startReceiving(socketManager: WebSocketManager) {
        // The ?: keeps an existing subscription, so repeated calls never subscribe twice.
        worker.schedule {
            subscription = subscription ?: socketManager.messagesStream
                    .subscribeOn(scheduler)
                    .subscribe(object : SimpleSubscriber<ZLive.ZAPIMessage>() {
                        override fun onNext(message: ZLive.ZAPIMessage?) {
                            // Dispatches the message to the handlers registered for its command.
                            message?.let {
                                // A multimap get never returns null; an unregistered command
                                // yields an empty set and nothing runs.
                                val targets = synchronized(lock) { handlers[it.cmd]?.toList() }
                                targets?.forEach { handler -> handler.handle(it) }
                            }
                        }
                    })
        }
    }

    /**
     * Unregisters the handler.
     * @param command the command that wants to handle
     * @param handler a [WSMessageHandler]
     */
    fun unregisterHandler(command: Int,
                          handler: WSMessageHandler) {
        synchronized(lock) {
            handlers[command]?.remove(handler)
        }
    }
}
