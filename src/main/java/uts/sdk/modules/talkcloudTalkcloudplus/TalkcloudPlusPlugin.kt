/*
 * Connects a page's callbacks to the classroom SDK. The set_ methods store lambdas in private
 * fields. The join methods pass the SDK the current uni Activity, a parameter map and this object
 * as its RoomListener, and each listener method then forwards to the stored lambda. A field only
 * changes when its setter runs, so one instance keeps its callbacks across joins.
 */
package uts.sdk.modules.talkcloudTalkcloudplus

import android.net.Uri
import com.eduhdsdk.room.RoomClient
import com.eduhdsdk.room.RoomListener
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid

/**
 * 插件：保存回调，调用教室SDK，转发其事件
 */
class TalkcloudPlusPlugin : RoomListener {
    /**
     * Null until its setter runs, and an event with no stored lambda is dropped.
     */
    private var onComplete: (() -> Unit)? = null
    private var onFailed: ((String, String) -> Unit)? = null
    private var onRoomState: ((String) -> Unit)? = null
    private var onLeaveRoom: (() -> Unit)? = null
    private var onKickOut: ((String) -> Unit)? = null
    private var onRoomDestroy: (() -> Unit)? = null
    private var onOpenCameraError: (() -> Unit)? = null

    fun set_onComplete(callback: () -> Unit) { onComplete = callback }
    fun set_onFailed(callback: (String, String) -> Unit) { onFailed = callback }
    fun set_onRoomState(callback: (String) -> Unit) { onRoomState = callback }
    fun set_onLeaveRoom(callback: () -> Unit) { onLeaveRoom = callback }
    fun set_onKickOut(callback: (String) -> Unit) { onKickOut = callback }
    fun set_onRoomDestroy(callback: () -> Unit) { onRoomDestroy = callback }
    fun set_onOpenCameraError(callback: () -> Unit) { onOpenCameraError = callback }

    /**
     * The Activity is passed as the runtime returns it, which may be null.
     */
    fun joinRoom(p: Map<String, Any?>) = RoomClient.joinRoom(UTSAndroid.getUniActivity(), p, this)

    fun joinPlaybackRoom(p: Map<String, Any?>) = RoomClient.joinPlaybackRoom(UTSAndroid.getUniActivity(), p, this)

    fun joinRoomWithUrl(url: String) = joinRoom(query(url))

    fun joinRoomWithPlaybackPath(url: String) = joinPlaybackRoom(query(url))

    /**
     * For example, "?serial=1&nickname=Tom" gives {serial=1, nickname=Tom}. For a repeated key,
     * getQueryParameter yields the first value, decoded.
     */
    private fun query(url: String) = Uri.parse(url).let { uri ->
        Map<String, Any?>().apply { for (key in uri.queryParameterNames) set(key, uri.getQueryParameter(key)) }
    }

    override fun onComplete() { onComplete?.invoke() }
    override fun onFailed(result: String, desc: String) { onFailed?.invoke(result, desc) }
    override fun onRoomState(state: String) { onRoomState?.invoke(state) }
    override fun onLeaveRoom() { onLeaveRoom?.invoke() }
    override fun onKickOut(reason: String) { onKickOut?.invoke(reason) }
    override fun onRoomDestroy() { onRoomDestroy?.invoke() }
    override fun onOpenCameraError() { onOpenCameraError?.invoke() }
}
