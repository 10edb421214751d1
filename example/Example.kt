// The example: does the uni-app host's part, then calls the five exports as a page would. Asserts nothing.
package uts.sdk.modules.talkcloudTalkcloudplus

import android.app.Activity
import io.dcloud.uts.UTSAndroid
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric so that Android classes such as Activity and Uri work on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        // Does the host's part by giving the runtime an Activity. IndexTest expects a join without
        // one to report "-1 no activity".
        UTSAndroid.activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // In IndexTest, deviceTesting = false is stored as isSkipDeviceTesting = true, so true
        // here keeps the device-check screen.
        setConfigByJs(ConfigOption(deviceTesting = true))
        val onComplete = { println("onComplete") }
        // Receives a result code and a description, for example "-2" and "missing nickname".
        val onFailed = { result: String, desc: String -> println("onFailed $result $desc") }
        // Joins a live room from an options object; onComplete or onFailed reports the outcome,
        // and the room-event callbacks stay unset.
        joinRoomWithParamsByJs(JoinRoomOptions(serial = "1234", nickname = "Tom", onComplete = onComplete, onFailed = onFailed))
        // A playback join names the recording by recordtitle as well as serial.
        joinRoomWithPlaybackParamsByJs(JoinRoomPlaybackOptions(serial = "1234", recordtitle = "lesson1",
            onComplete = onComplete, onFailed = onFailed))
        // Carries the room parameters in the query string instead of an options object, and passes
        // no callbacks.
        joinRoomWithUrlByJs("https://example.com/room?serial=1234&nickname=Tom&userrole=2")
        joinRoomWithPlaybackPathByJs("https://example.com/playback?serial=1234")
    }
}
