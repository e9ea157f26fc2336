package app.session

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage

/**
 * The signed-in user's web session: the cookies and web storage the in-app browser keeps.
 */
object SessionStore {

    fun clear(context: Context) {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        WebStorage.getInstance().deleteAllData()
    }
}
