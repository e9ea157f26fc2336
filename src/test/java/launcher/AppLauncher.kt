package launcher

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.iflytek.cloud.SpeechRecognizer
import com.veltadex.dictation.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * README's start command: starts the app under Robolectric, through its real Application and
 * activity, against the stand-in server, and drives it by the steps in -Dsteps (separated by ';'):
 *   tap:LABEL  longtap:LABEL  link:LABEL  type:LABEL=TEXT  back  wait:MILLIS  say:PHRASE  camera:FILE
 * LABEL is a shown text, a hint or a view id name; in TEXT, {sms:PHONE} stands for the code the
 * server sent to PHONE. After each step it prints the screen's texts and saves target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppLauncher {
    @Test
    fun run() {
        val server = Backend.url
        println("stand-in server at $server")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val driver = Driver(activity)
        val steps = System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        show(driver, 0, "start")
        steps.forEachIndexed { i, step ->
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> driver.tap(arg)
                "longtap" -> driver.tap(arg, long = true)
                "link" -> driver.link(arg)
                "type" -> arg.split('=', limit = 2).let { driver.type(it[0], sms.replace(it[1]) { m -> Backend.smsCode(m.groupValues[1]) }) }
                "back" -> driver.back()
                "wait" -> driver.settle(arg.toLong())
                "say" -> SpeechRecognizer.hear(arg).also { driver.settle() }
                "camera" -> answerCamera(activity, File(arg)).also { driver.settle() }
                else -> throw IllegalArgumentException("unknown step '$step'")
            }
            show(driver, i + 1, step)
        }
    }

    private val sms = Regex("\\{sms:(\\d+)}")

    private fun show(driver: Driver, n: Int, step: String) {
        println("== ${"%02d".format(n)} $step ==")
        println(driver.screenText())
        driver.screenshot(File("target/screens/%02d.png".format(n)))
    }

    /** Answers the app's pending take-picture request as a camera app would: writes the image to its uri. */
    private fun answerCamera(activity: Activity, image: File) {
        val request = shadowOf(activity).nextStartedActivityForResult
            ?: throw AssertionError("the app has not asked for a picture")
        val uri = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        activity.contentResolver.openOutputStream(uri)!!.use { out -> image.inputStream().use { it.copyTo(out) } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
    }
}
