/*
 * Drives the plugin's exports under Robolectric, records every callback that fires as a string in
 * got, and compares that list with the expected order. host() runs before each test, so each test
 * starts with an Activity and with complete registered on TKplusPlugin.
 */
package uts.sdk.modules.talkcloudTalkcloudplus

import android.app.Activity
import io.dcloud.uts.UTSAndroid
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IndexTest {
    /**
     * JUnit creates a fresh instance for each test, so the list starts empty every time.
     */
    private val got = mutableListOf<String>()
    private val complete = fun() { got += "complete" }

    @Before
    fun host() {
        UTSAndroid.activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Because of this registration, the URL joins, which pass no callbacks, are still expected
        // to record "complete".
        TKplusPlugin.set_onComplete(complete)
    }

    @Test
    fun joinsLiveRoomByParamsAndPassesItsEvents() {
        joinRoomWithParamsByJs(JoinRoomOptions(serial = "1", nickname = "Tom", onComplete = complete,
            onRoomState = { got += it }, onLeaveRoom = { got += "leave" }, onKickOut = { got += it },
            onRoomDestroy = { got += "destroy" }, onOpenCameraError = { got += "camera" }))
        // Fires the room events directly; the list order then has to follow this call order.
        TKplusPlugin.run { onRoomState("on"); onLeaveRoom(); onKickOut("kicked"); onRoomDestroy(); onOpenCameraError() }
        assertEquals(listOf("complete", "on", "leave", "kicked", "destroy", "camera"), got)
    }

    @Test
    fun liveJoinFailsWithoutNicknameOrActivity() {
        val failed = fun(result: String, desc: String) { got += "$result $desc" }
        joinRoomWithParamsByJs(JoinRoomOptions(serial = "1", onFailed = failed))
        UTSAndroid.activity = null
        joinRoomWithParamsByJs(JoinRoomOptions(serial = "1", nickname = "Tom", onFailed = failed))
        // The first join has an Activity but no nickname, so it gives -2. The second has a
        // nickname but a null Activity and gives -1.
        assertEquals(listOf("-2 missing nickname", "-1 no activity"), got)
    }

    @Test
    fun nullCallbackKeepsTheOneSetBefore() {
        // These options have no onComplete, so "complete" can only come from the lambda registered
        // in host().
        joinRoomWithParams(JoinRoomOptions(serial = "1", nickname = "Tom"))
        assertEquals(listOf("complete"), got)
    }

    @Test
    fun joinsPlaybackByParams() {
        joinRoomWithPlaybackParamsByJs(JoinRoomPlaybackOptions(serial = "1", recordtitle = "r", onComplete = complete))
        assertEquals(listOf("complete"), got)
    }

    @Test
    fun joinsLiveRoomByUrl() {
        joinRoomWithUrlByJs("https://example.com/room?serial=1&nickname=Tom")
        assertEquals(listOf("complete"), got)
    }

    @Test
    fun joinsPlaybackByUrl() {
        joinRoomWithPlaybackPathByJs("https://example.com/playback?serial=1&recordtitle=r")
        assertEquals(listOf("complete"), got)
    }

    @Test
    fun setConfigStoresSkipAndNullLeavesIt() {
        setConfigByJs(ConfigOption(deviceTesting = false))
        // false should be stored as skip = true, and an empty ConfigOption should leave that value
        // as it is.
        setConfigByJs(ConfigOption())
        val prefs = UTSAndroid.activity!!.getSharedPreferences("eduhdsdk", 0)
        // The default of false makes a missing key fail the assertion.
        assertEquals(true, prefs.getBoolean("isSkipDeviceTesting", false))
    }
}
