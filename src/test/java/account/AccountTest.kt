/*
 * Robolectric end-to-end tests of privacy consent, phone login, invite-code login and logout. Each
 * test starts the app through Driver, acts by visible text or view id, and checks the screen,
 * toasts, preferences, AppConfig's account and cookies. Server answers arrive on real threads, so
 * tests poll with until.
 */
package account

import android.app.Application
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.data.UserRepository
import app.list.getPreferences
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.login.LoginViewModel
import launcher.Backend
import launcher.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import textutil.AppConfig

/** Issue 7: privacy consent, phone login, invite code, logout, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AccountTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = app.getPreferences()

    private fun start(consent: Boolean = true): Driver {
        // The value is discarded; the property is read before the app starts.
        Backend.url
        // With consent already stored, the app starts past the privacy screen.
        if (consent) prefs.edit { putBoolean("agreement_confirmed", true) }
        // Waits 2100 ms so start-up navigation finishes before the first action.
        return Driver.start().apply { settle(2100) }
    }

    private val toastCount get() = shadowOf(app).shownToasts.size

    /** Lets time pass until [done] holds (the server answers on real threads), at most 5 s. */
    private fun Driver.until(done: () -> Boolean) {
        // The return leaves until itself because repeat's lambda is inline. 50 polls of 100 ms
        // give the 5 s limit, and after that assertTrue fails the test.
        repeat(50) { if (done()) return; settle(100) }
        assertTrue(done())
    }

    private val Driver.host get() = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment

    private fun Driver.toasts() = screenText().lines().filter { it.startsWith("toast: ") }.map { it.removePrefix("toast: ") }

    private fun Driver.shown(id: Int) = activity.findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun privacyLinksOpenTheirPagesAndDisagreeCloses() {
        val driver = start(consent = false)
        // Each link opens the in-app browser on its page, and back returns to the consent screen.
        for ((link, url) in listOf("User Agreement" to "tingxie_agreement", "Privacy Policy" to "tingxie_privacy")) {
            driver.link(link)
            assertEquals("browserFragment", driver.screen())
            assertEquals("http://zone.example/area/$url/", shadowOf(driver.activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            driver.back()
        }
        // Disagreeing finishes the activity without storing consent.
        driver.tap("Disagree and exit")
        assertTrue(driver.activity.isFinishing)
        assertFalse(prefs.getBoolean("agreement_confirmed", false))
    }

    @Test
    fun consentIsStoredAndLeadsToLogin() {
        val driver = start(consent = false)
        driver.tap("Agree and continue")
        assertTrue(prefs.getBoolean("agreement_confirmed", false))
        assertEquals("loginFragment", driver.screen())
    }

    @Test
    fun consentWithAStoredLoginLeadsToMain() {
        // With a stored sign-in, agreeing goes straight to main instead of login.
        Backend.signIn(app, "13970000001")
        prefs.edit { remove("agreement_confirmed") }
        val driver = start(consent = false)
        driver.tap("Agree and continue")
        assertEquals("mainFragment", driver.screen())
    }

    @Test
    fun phoneLoginStoresTheAccountAndOpensMain() {
        val driver = start()
        // Gets the LoginViewModel held by the current destination fragment, the same instance its
        // screen binds to.
        val viewModel = ViewModelProvider(driver.host.childFragmentManager.primaryNavigationFragment!!)[LoginViewModel::class.java]
        // The value set in the view model must reach the phone field through binding once the app
        // settles.
        viewModel.phoneNumber.value = "13970000002"
        driver.settle()
        assertEquals("13970000002", (driver.find("Phone number") as TextView).text.toString())
        driver.tap("Get code")
        driver.find("Resend in 60s")
        driver.until { toastCount == 1 }
        assertEquals(listOf("Verification code sent"), driver.toasts())
        driver.type("Verification code", Backend.smsCode("13970000002"))
        assertEquals(Backend.smsCode("13970000002"), viewModel.captchaCode.value)

        // Without the agreement box ticked, Log in stays on the login screen and shows the hint.
        driver.tap("Log in")
        assertEquals("loginFragment", driver.screen())
        assertTrue(driver.shown(R.id.agreementHint))
        driver.tap("checkbox")
        driver.tap("Log in")
        driver.until { driver.screen() == "mainFragment" }
        // The stored token carries the Bearer prefix and matches AppConfig; the stored uid matches
        // UserRepository.
        val token = prefs.getString("token", null)!!
        assertTrue(token.startsWith("Bearer "))
        assertEquals(token, AppConfig.token)
        assertEquals(prefs.getString("uid", null), UserRepository.uid)
    }

    @Test
    fun loginErrorsShowTheServersMessageOnceAndBackCloses() {
        val driver = start()
        // A number the server rejects shows the server's own message, and the button returns to
        // Get code.
        driver.type("Phone number", "23970000003")
        driver.tap("Get code")
        driver.until { toastCount == 1 }
        assertEquals(listOf("手机号格式不正确"), driver.toasts())
        driver.find("Get code")

        driver.type("Phone number", "13970000003")
        driver.tap("Get code")
        driver.type("Verification code", "000000")
        driver.tap("checkbox")
        driver.tap("Log in")
        // Three toasts in all, one for the format error, one for the sent code and one for the
        // wrong code, so the login failure is shown only once.
        driver.until { toastCount == 3 }
        driver.settle()
        assertEquals(listOf("Verification code sent", "验证码错误"), driver.toasts())
        assertEquals("loginFragment", driver.screen())
        // A failed login stores no token, and back from the login screen closes the app.
        assertNull(prefs.getString("token", null))
        driver.back()
        assertTrue(driver.activity.isFinishing)
    }

    @Test
    fun inviteCodeIsCheckedAndOpensMain() {
        val driver = start()
        // Navigates straight to the invite-code screen.
        driver.host.navController.navigate(R.id.welcomeFragment)
        driver.settle()
        val submit = driver.activity.findViewById<View>(R.id.submitButtonView)!!
        driver.type("inviteCodeField", "abc12")
        // The field upper-cases input. The five-character entry leaves submit disabled, and the
        // six-character one enables it.
        assertEquals("ABC12", (driver.find("inviteCodeField") as TextView).text.toString())
        assertFalse(submit.isEnabled)
        driver.type("inviteCodeField", "abc/12")
        assertTrue(submit.isEnabled)
        // Submitting before agreeing shows the hint and sends nothing, so no toast appears.
        driver.tap("submitButtonView")
        assertTrue(driver.shown(R.id.agreementHint))
        assertEquals(listOf<String>(), driver.toasts())

        driver.tap("checkbox")
        driver.tap("submitButtonView")
        // abc/12 gets the network-error toast, and xyz999 gets the server's invalid-code message.
        driver.until { toastCount == 1 }
        driver.type("inviteCodeField", "xyz999")
        driver.tap("submitButtonView")
        driver.until { toastCount == 2 }
        assertEquals(listOf("Network unavailable, please try again", "邀请码无效"), driver.toasts())

        // A valid code opens main and stores the code upper-cased, along with a Bearer token that
        // matches AppConfig.
        driver.type("inviteCodeField", "tx2024")
        driver.tap("submitButtonView")
        driver.until { driver.screen() == "mainFragment" }
        assertEquals("TX2024", prefs.getString("invite_code", null))
        assertEquals(prefs.getString("token", null), AppConfig.token)
        assertTrue(AppConfig.token!!.startsWith("Bearer "))
    }

    @Test
    fun logoutAsksFirstThenClearsTheAccountAndReturnsToStart() {
        Backend.signIn(app, "13970000004")
        // The cookie lets the test check that logout also clears WebView cookies.
        CookieManager.getInstance().setCookie(Backend.url, "session=1")
        val driver = start()
        driver.tap("Me")
        driver.tap("about")
        driver.tap("logout")
        driver.tap("Cancel")
        assertEquals("aboutFragment", driver.screen())
        assertTrue(UserRepository.hasToken())

        driver.tap("logout")
        driver.find("Log out of this account?")
        driver.tap("OK")
        // Confirming clears token and uid from preferences and AppConfig, and removes the cookies
        // for the server URL.
        assertNull(prefs.getString("token", null))
        assertNull(prefs.getString("uid", null))
        assertNull(AppConfig.token)
        assertNull(AppConfig.uid)
        assertNull(CookieManager.getInstance().getCookie(Backend.url))
        // The return to login comes after a delay, so 2500 ms are allowed.
        driver.settle(2500)
        assertEquals("loginFragment", driver.screen())
    }
}
