// Stand-in for the classroom SDK (com.eduhdsdk) and its server: a join checks what entering needs, then answers.
package com.eduhdsdk.room

import android.app.Activity

interface RoomListener {
    fun onComplete()
    fun onFailed(result: String, desc: String)
    fun onRoomState(state: String)
    fun onLeaveRoom()
    fun onKickOut(reason: String)
    fun onRoomDestroy()
    fun onOpenCameraError()
}

object RoomClient {
    fun joinRoom(activity: Activity?, params: Map<String, Any?>, listener: RoomListener) =
        join(activity, params, listener, "serial", "nickname")

    fun joinPlaybackRoom(activity: Activity?, params: Map<String, Any?>, listener: RoomListener) =
        join(activity, params, listener, "serial", "recordtitle")

    private fun join(activity: Activity?, params: Map<String, Any?>, listener: RoomListener, vararg needed: String) {
        val missing = needed.filter { (params[it] as String?).isNullOrEmpty() }
        when {
            activity == null -> listener.onFailed("-1", "no activity")
            missing.isNotEmpty() -> listener.onFailed("-2", "missing " + missing.joinToString())
            else -> listener.onComplete()
        }
    }
}
