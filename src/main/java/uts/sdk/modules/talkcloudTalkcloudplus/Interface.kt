/*
 * Declares the option objects that a page passes to the plugin's exports. The two join types carry
 * room parameters plus the lambdas that receive the outcome and room events, and the config type
 * carries one flag. Every field is nullable with a null default, so a page may fill in only some
 * of them.
 */
package uts.sdk.modules.talkcloudTalkcloudplus

import io.dcloud.uts.UTSObject

/**
 * 加入教室的参数及教室事件的回调
 */
class JoinRoomOptions(
    val serial: String? = null, val nickname: String? = null, val userrole: String? = null,
    val password: String? = null, val userid: String? = null,
    val onComplete: (() -> Unit)? = null,
    val onFailed: ((String, String) -> Unit)? = null,
    val onRoomState: ((String) -> Unit)? = null,
    val onLeaveRoom: (() -> Unit)? = null,
    val onKickOut: ((String) -> Unit)? = null,
    val onRoomDestroy: (() -> Unit)? = null,
    val onOpenCameraError: (() -> Unit)? = null,
) : UTSObject()

/**
 * 加入回放的参数
 */
class JoinRoomPlaybackOptions(
    val serial: String? = null, val recordtitle: String? = null, val nickname: String? = null,
    val userrole: String? = null, val userid: String? = null,
    val onComplete: (() -> Unit)? = null,
    val onFailed: ((String, String) -> Unit)? = null,
) : UTSObject()

/**
 * 配置：是否显示设备检测界面
 */
class ConfigOption(val deviceTesting: Boolean? = null) : UTSObject()

// js传入的对象
typealias JoinRoomOptionsJSONObject = JoinRoomOptions
/**
 * These JSONObject names are aliases of the same classes, so an object passed in from JS needs no
 * conversion.
 */
typealias JoinRoomPlaybackOptionsJSONObject = JoinRoomPlaybackOptions
typealias ConfigOptionJSONObject = ConfigOption
