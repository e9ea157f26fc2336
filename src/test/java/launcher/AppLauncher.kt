package launcher

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.iflytek.cloud.SpeechRecognizer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * README's start command: starts the app under Robolectric, through its real Application and
 * activity, against the stand-in server, and drives it by the steps in -Dsteps (separated by ';'):
 *   tap:LABEL  longtap:LABEL  link:LABEL  type:LABEL=TEXT  back  wait:MILLIS  say:PHRASE  camera:FILE
 *   hold:LABEL=MILLIS (press, lift)  slide:LABEL=MILLIS (press, slide up off it, lift)  enter:LABEL (keyboard's action key)
 * (the microphone is [Microphone])
 * LABEL is a shown text, a hint or a view id name; in TEXT, {sms:PHONE} stands for the code the
 * server sent to PHONE; -Dsignin=PHONE starts with that user signed in. After each step it
 * prints the screen's texts and saves NN.png in -Dscreens (default target/screens).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [Microphone::class])
class AppLauncher {
    @Test
    fun run() {
        val server = Backend.url
        println("stand-in server at $server")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        System.getProperty("signin")?.let { Backend.signIn(app, it) }
        val driver = Driver.start()
        val steps = System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        show(driver, 0, "start")
        steps.forEachIndexed { i, step ->
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> driver.tap(arg)
                "longtap" -> driver.tap(arg, long = true)
                "link" -> driver.link(arg)
                "type" -> arg.split('=', limit = 2).let { driver.type(it[0], sms.replace(it[1]) { m -> Backend.smsCode(m.groupValues[1]) }) }
                "hold", "slide" -> arg.split('=', limit = 2).let { driver.hold(it[0], it[1].toLong(), away = verb == "slide") }
                "enter" -> driver.enter(arg)
                "back" -> driver.back()
                "wait" -> driver.settle(arg.toLong())
                "say" -> SpeechRecognizer.hear(arg).also { driver.settle() }
                "camera" -> driver.camera(File(arg)).also { driver.settle() }
                else -> throw IllegalArgumentException("unknown step '$step'")
            }
            show(driver, i + 1, step)
        }
    }

    private val sms = Regex("\\{sms:(\\d+)}")

    private fun show(driver: Driver, n: Int, step: String) {
        println("== ${"%02d".format(n)} $step ==")
        println(driver.screenText())
        driver.screenshot(File(System.getProperty("screens", "target/screens"), "%02d.png".format(n)))
    }
}
