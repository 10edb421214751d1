/*
 * Bridges JavaScript calls to a single shared TalkcloudPlusPlugin instance so that callers can
 * join live or playback rooms and set whether the device test is skipped. Each ByJs function turns
 * its JSON options into a typed options object, which the matching function value then handles.
 * Those handlers register callbacks on the shared plugin before any join call and pass only
 * string-typed fields as room parameters. Callbacks stay on the shared instance between calls, so
 * a later join can still fire handlers set by an earlier one.
 */
package uts.sdk.modules.talkcloudTalkcloudplus

import com.eduhdsdk.tools.FunctionSetManage

import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.resolveUTSKeyIterator

/**
 * 初始化插件实例
 */
val TKplusPlugin = TalkcloudPlusPlugin()

/**
 * 定义joinRoomWithParams函数，传入JoinRoomOptions参数，依次调用TKplusPlugin的对应方法
 */
val joinRoomWithParams = fun(options: JoinRoomOptions) {
    // 只把字符串类型的参数传给插件
    val p = Map<String, Any?>()
    for (key in resolveUTSKeyIterator(options)) {
        // Callback fields fail this check, so they never reach the parameter map and are
        // registered through the setters instead.
        if (UTSAndroid.`typeof`(options[key]) == "string") {
            p.set(key, options[key])
        }
    }
    // A null callback leaves the handler from an earlier call in place on the shared plugin rather
    // than clearing it.
    if (options.onComplete != null) {
        TKplusPlugin.set_onComplete(options.onComplete)
    }
    if (options.onFailed != null) {
        TKplusPlugin.set_onFailed(options.onFailed)
    }
    if (options.onRoomState != null) {
        TKplusPlugin.set_onRoomState(options.onRoomState)
    }
    if (options.onLeaveRoom != null) {
        TKplusPlugin.set_onLeaveRoom(options.onLeaveRoom)
    }
    if (options.onKickOut != null) {
        TKplusPlugin.set_onKickOut(options.onKickOut)
    }
    if (options.onRoomDestroy != null) {
        TKplusPlugin.set_onRoomDestroy(options.onRoomDestroy)
    }
    if (options.onOpenCameraError != null) {
        TKplusPlugin.set_onOpenCameraError(options.onOpenCameraError)
    }
    // The join runs last so that every handler above is already set when the plugin starts
    // reporting events.
    TKplusPlugin.joinRoom(p)
}
/** 
 * 定义joinRoomWithPlaybackParams函数，传入JoinRoomPlaybackOptions参数，依次调用TKplusPlugin的对应方法
 */
val joinRoomWithPlaybackParams = fun(options: JoinRoomPlaybackOptions) {
    // 只把字符串类型的参数传给插件
    val p = Map<String, Any?>()
    // Same string-only filter as the live-room path, so recordtitle joins the other identity
    // fields in the map.
    for (key in resolveUTSKeyIterator(options)) {
        if (UTSAndroid.`typeof`(options[key]) == "string") {
            p.set(key, options[key])
        }
    }
    if (options.onComplete != null) {
        TKplusPlugin.set_onComplete(options.onComplete)
    }
    if (options.onFailed != null) {
        TKplusPlugin.set_onFailed(options.onFailed)
    }
    // Only onComplete and onFailed are set here, so room-state, kick-out and similar handlers from
    // an earlier live join stay registered.
    TKplusPlugin.joinPlaybackRoom(p)
}

/**
 * 定义joinRoomWithUrl函数，传入url参数，调用TKplusPlugin的joinRoomWithUrl方法
 */
val joinRoomWithUrl = fun(url: String) {
    TKplusPlugin.joinRoomWithUrl(url)
}

/**
 * 定义joinRoomWithPlaybackPath函数，传入url参数，调用TKplusPlugin的joinRoomWithPlaybackPath方法
 */
val joinRoomWithPlaybackPath = fun(url: String) {
    TKplusPlugin.joinRoomWithPlaybackPath(url)
}

// 设置配置
val setConfig = fun(opt: ConfigOption){
    // A null deviceTesting leaves the stored setting unchanged.
    if(opt.deviceTesting !== null){
        // deviceTesting 为 true 时显示设备检测界面，为 false 时跳过设备检测
        val isSkipDeviceTesting:Boolean = !opt.deviceTesting;
        // The flag is inverted, so for example deviceTesting = true stores isSkipDeviceTesting =
        // false and the check screen is shown.
        FunctionSetManage.getInstance().setIsSkipDeviceTesting(UTSAndroid.getUniActivity()?.getApplicationContext(), isSkipDeviceTesting);
    }
}

/**
 * @description 定义js调用的函数
 */

/**
 * 定义~joinRoomWithParamsByJs~函数，让js通过UTSJSONObject方式调用~joinRoomWithParams~函数，
 * 以支持可选参数
 * @param options JoinRoomOptionsJSONObject，标题、身份、参与者名称（用户名）、密码、用户ID
 */
fun joinRoomWithParamsByJs(options: JoinRoomOptionsJSONObject) {
    // Each wrapper lambda is non-null even when the JS object lacks that callback, so all seven
    // handlers are replaced on every call, and a missing one becomes a no-op through ?.invoke.
    joinRoomWithParams(JoinRoomOptions(
        serial = options.serial,
        nickname = options.nickname,
        userrole = options.userrole,
        password = options.password,
        userid = options.userid,
        onComplete = fun() {
            options.onComplete?.invoke()
        },
        onFailed = fun(result: String, desc: String) {
            options.onFailed?.invoke(result, desc)
        },
        onRoomState = fun(state: String) {
            options.onRoomState?.invoke(state)
        },
        onLeaveRoom = fun() {
            options.onLeaveRoom?.invoke()
        },
        onKickOut = fun(reason: String) {
            options.onKickOut?.invoke(reason)
        },
        onRoomDestroy = fun() {
            options.onRoomDestroy?.invoke()
        },
        onOpenCameraError = fun() {
            options.onOpenCameraError?.invoke()
        },
    ));
}
/**
 * 定义~joinRoomWithPlaybackParamsByJs~函数，让js通过UTSJSONObject方式调用~joinRoomWithPlaybackParams~函数，
 * @param options JoinRoomPlaybackOptionsJSONObject，标题、回放标题、参与者名称（用户名）、身份、用户ID
 */
fun joinRoomWithPlaybackParamsByJs(options: JoinRoomPlaybackOptionsJSONObject) {
    // Both wrappers are non-null, so onComplete and onFailed are always replaced, even when the JS
    // side omits them.
    joinRoomWithPlaybackParams(JoinRoomPlaybackOptions(
        serial = options.serial,
        recordtitle = options.recordtitle,
        nickname = options.nickname,
        userrole = options.userrole,
        userid = options.userid,
        onComplete = fun() {
            options.onComplete?.invoke()
        },
        onFailed = fun(result: String, desc: String) {
            options.onFailed?.invoke(result, desc)
        },
    ));
}
/**
 * 定义~joinRoomWithUrlByJs~函数，让js通过字符串方式调用~joinRoomWithUrl~函数，简化js参数
 * @param url 字符串，标题、身份、参与者名称（用户名）、密码、用户ID组合起来的url
 */
fun joinRoomWithUrlByJs(url: String) {
    joinRoomWithUrl(url)
}

/**
 * 定义~joinRoomWithPlaybackPathByJs~函数，让js通过字符串方式调用~joinRoomWithPlaybackPath~函数，简化js参数
 * @param url 字符串，回放实例id、回放编号、回放码组合起来的url
 */
fun joinRoomWithPlaybackPathByJs(url: String) {
    joinRoomWithPlaybackPath(url)
}

/**
 * 定义~setConfigByJs~函数，让js通过UTSJSONObject方式调用~setConfig~函数，
 * @param options ConfigOptionJSONObject，是否显示设备检测界面
 */
fun setConfigByJs(options: ConfigOptionJSONObject) {
    // A missing deviceTesting stays null, and setConfig then changes nothing.
    setConfig(ConfigOption(deviceTesting = options.deviceTesting))
}
