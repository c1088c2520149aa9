/*
 * A ValueCallback that ignores the value it receives, writes its stored cookie for the app domain,
 * and flushes the cookie store.
 */
package vn.soltavel.app.ui.widget

import android.webkit.CookieManager
import android.webkit.ValueCallback

internal class CookieCallback(
    private val manager: CookieManager,
    private val cookie: String,
) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        manager.setCookie(".streamapp.example", cookie)
        manager.flush()
    }
}
