/*
 * Tests the center ("Me") tab's cards, the About page's links and the debug destination, all
 * reached from a signed-in main screen. Each test signs its own phone into Backend before start,
 * because start reads the stored account. The report-card test bypasses the server answer and
 * pushes results straight into the CenterFragment's LiveData to check when the card shows.
 */
package center

import android.app.Application
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.veltadex.dictation.R
import com.veltadex.dictation.api.model.AnalyzeUrlResponse
import com.veltadex.dictation.ui.browser.BrowserFragment
import com.veltadex.dictation.ui.center.CenterFragment
import com.veltadex.dictation.ui.center.CenterViewModel
import launcher.Backend
import launcher.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import textutil.AppConfig

/** The center tab, About and the debug screen, from the main screen of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class CenterTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Starts the app for the account stored in the preferences and lets the splash pass. */
    private fun start(): Driver {
        // 2100 ms of settle time covers the splash screen before the main screen appears.
        val driver = Driver.start()
        driver.settle(2100)
        return driver
    }

    /**
     * Only valid while the browser is on screen; find fails if no "webView" is present.
     */
    private fun Driver.loadedUrl() = shadowOf(find("webView") as WebView).lastLoadedUrl

    @Test
    fun cardsOpenWeeklyReportMistakesSurveyAndAbout() {
        Backend.signIn(app, "13914000001")
        val driver = start()
        driver.tap("Me")
        driver.tap("本周听写报告")
        assertEquals("browserFragment", driver.screen())
        // The weekly report URL is the backend base URL followed by "report/" and the signed-in
        // uid.
        assertEquals("${Backend.url}report/${AppConfig.uid}", driver.loadedUrl())
        driver.back()
        driver.tap("Chinese mistakes")
        assertEquals("errorWordListFragment", driver.screen())
        assertTrue(driver.screenText().contains("Chinese mistakes"))
        driver.back()
        driver.tap("English mistakes")
        assertTrue(driver.screenText().contains("English mistakes"))
        driver.back()
        driver.tap("Survey")
        assertEquals(BrowserFragment.URL_SURVEY, driver.loadedUrl())
        driver.back()
        driver.tap("About")
        assertEquals("aboutFragment", driver.screen())
    }

    @Test
    fun noReportCardWhenTheAnswerFailsOrLacksNameOrUrl() {
        Backend.signIn(app, "13914000004")
        // Keeps the uid but swaps in an expired token, so the server's report answer fails and the
        // card starts hidden.
        AppConfig.updateAccount("Bearer expired", AppConfig.uid)
        val driver = start()
        driver.tap("Me")
        // Walks from the activity's NavHostFragment to its current destination, then to that
        // screen's child nav host. The CenterFragment is found among that host's fragments;
        // exactly one is expected.
        val center = (driver.activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<CenterFragment>().single()
        // With the fragment as owner, the provider returns the instance the fragment already
        // observes, so values set here reach its UI.
        val data = ViewModelProvider(center)[CenterViewModel::class.java].liveData
        // A null url, then a blank name, must each leave the card hidden.
        data.value = Result.success(AnalyzeUrlResponse(name = "Week", url = null))
        data.value = Result.success(AnalyzeUrlResponse(name = " ", url = "http://report.example/"))
        assertFalse(driver.screenText().contains("#userDataText"))
        // Only with a non-blank name and a url does the card show the name.
        data.value = Result.success(AnalyzeUrlResponse(name = "Week", url = "http://report.example/"))
        assertTrue(driver.screenText().contains("#userDataText Week"))
    }

    @Test
    fun aboutOpensHelpAgreementAndPrivacyPages() {
        Backend.signIn(app, "13914000002")
        val driver = start()
        driver.tap("Me")
        driver.tap("About")
        driver.tap("About us")
        assertEquals("http://zone.vendor.example/area/tingxie_about_me/", driver.loadedUrl())
        driver.back()
        driver.tap("User Agreement")
        assertEquals("http://zone.vendor.example/area/tingxie_agreement/", driver.loadedUrl())
        driver.back()
        driver.tap("Privacy Policy")
        assertEquals("http://zone.vendor.example/area/tingxie_privacy/", driver.loadedUrl())
    }

    @Test
    fun debugScreenLeavesAsSoonAsShown() {
        Backend.signIn(app, "13914000003")
        val driver = start()
        val host = (driver.activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Navigates straight to the debug destination. After settling the app is back on the main
        // screen, so the debug screen leaves on its own.
        host.navController.navigate(R.id.debugFragment)
        driver.settle()
        assertEquals("mainFragment", driver.screen())
    }
}
