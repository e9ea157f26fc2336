/*
 * Tests the in-app browser fragment, reached by navigating BrowserDirections.actionToBrowser on
 * the activity's NavHostFragment controller. They cover WebView setup, in-place link handling, and
 * the back button, which walks web history before leaving the screen. They also cover outside URL
 * schemes, which leave the browser only when some installed activity resolves them.
 */
package browser

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import launcher.Backend
import launcher.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-app browser, opened through the navigation graph from the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class BrowserTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Unlike the other suites' start helpers, this one does not assert the main screen; the tests
     * check the screen themselves.
     */
    private fun start(phone: String): Driver {
        Backend.signIn(app, phone)
        val driver = Driver.start()
        driver.settle(2100)
        return driver
    }

    private fun Driver.open(url: String) {
        // The activity's primary navigation fragment is the app's NavHostFragment; open navigates
        // on its controller.
        val host = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.navController.navigate(BrowserDirections.actionToBrowser(url))
        // Lets the fragment transaction and the WebView's initial load run before the test looks
        // up "webView".
        settle()
    }

    @Test
    fun loadsTheUrlKeepsWebLinksAndGoesBackInHistory() {
        val driver = start("13914000011")
        driver.open("http://zone.app.example/area/tingxie_about_me/")
        val webView = driver.find("webView") as WebView
        assertEquals("http://zone.app.example/area/tingxie_about_me/", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.settings.mixedContentMode)
        // Returning true means the client takes over the link; the following assertion shows it
        // loads the URL into the same WebView rather than handing it out.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://zone.app.example/next"))
        assertEquals("https://zone.app.example/next", shadowOf(webView).lastLoadedUrl)
        // While the WebView reports history, back calls goBack once and stays on the browser. With
        // setCanGoBack(false), the next back pops the fragment to the main screen.
        shadowOf(webView).setCanGoBack(true)
        driver.back()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertEquals("browserFragment", driver.screen())
        shadowOf(webView).setCanGoBack(false)
        driver.back()
        assertEquals("mainFragment", driver.screen())
    }

    @Test
    fun outsideSchemeGoesToAnAppOnlyWhenOneResolves() {
        val driver = start("13914000012")
        driver.open("weixin://dl")
        // Nothing resolves the "weixin" scheme yet, so no activity starts and the browser stays on
        // screen.
        assertNull(shadowOf(driver.activity).nextStartedActivity)
        assertEquals("browserFragment", driver.screen())
        driver.back()

        val chat = ComponentName("com.example.chat", "com.example.chat.Open")
        // Registers an activity whose VIEW filter accepts the scheme. CATEGORY_DEFAULT is needed
        // for implicit startActivity to resolve it.
        shadowOf(app.packageManager).addActivityIfNotPresent(chat)
        shadowOf(app.packageManager).addIntentFilterForActivity(chat,
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("weixin"); addCategory(Intent.CATEGORY_DEFAULT) })
        driver.open("weixin://dl")
        // Now the browser hands the URI to the resolving activity and leaves itself, back to the
        // main screen. The expected data string carries a trailing slash.
        assertEquals("weixin://dl/", shadowOf(driver.activity).nextStartedActivity.dataString)
        assertEquals("mainFragment", driver.screen())
    }
}
