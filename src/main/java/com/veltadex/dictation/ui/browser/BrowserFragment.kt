/*
 * Hosts a WebView that opens the URL passed by navigation and sends links through one handler.
 * Links whose scheme starts with http load inside the WebView, and any other scheme is handed to
 * an external app through an ACTION_VIEW intent, with a flag recording that this happened.
 * setupBinding configures the WebView, its client and the back key. init then loads the start URL
 * and leaves this screen if that URL opened another app.
 */
package com.veltadex.dictation.ui.browser

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import browser.BrowserFragmentArgs
import app.databinding.FragmentBrowserBinding
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseFragment
import textutil.AppConfig
import java.util.ArrayList

class BrowserFragment : BaseFragment() {
    companion object {
        const val URL_SURVEY = "https://wj.qq.com/s2/8275708/bdc2/"
        const val URL_AGREEMENTS = "http://zone.app.example/area/tingxie_agreement/"
        const val URL_PRIVACY = "http://zone.app.example/area/tingxie_privacy/"
        const val URL_ABOUT = "http://zone.app.example/area/tingxie_about_me/"
    }

    private val args: BrowserFragmentArgs by navArgs()
    private lateinit var binding: FragmentBrowserBinding
    /**
     * Set once an external app has been started and never reset; init reads it to decide whether
     * to leave this screen.
     */
    private var navigateOutside = false

    /**
     * Always returns true, so the WebView never loads a link on its own. Both "http" and "https"
     * pass the prefix check and reload in place, while a scheme such as "ftp" goes to an external
     * app.
     */
    private fun handleUrlLoading(view: WebView?, uri: Uri): Boolean {
        val scheme = uri.scheme
        if (scheme != null && scheme.startsWith("http")) {
            view?.loadUrl(uri.toString())
            return true
        }
        //外跳链接，路径为空时补齐
        val goUri = if (uri.path.isNullOrBlank()) {
            uri.buildUpon().path("/").build()
        } else {
            uri
        }
        val intent = Intent(Intent.ACTION_VIEW, goUri)
        // If no installed activity can handle the intent, nothing starts and the flag stays false,
        // yet the link is still reported as handled.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            navigateOutside = true
            startActivity(intent)
        }
        return true
    }

    private fun isHostInWhiteList(host: String): Boolean {
        val whiteList: List<String> = requestWhitelistHosts()
        // A "*" entry accepts every host.
        return whiteList.contains(host) || whiteList.contains("*")
    }

    private fun requestWhitelistHosts(): List<String> {
        return ArrayList<String>().also {
            // The list holds only the single host taken from AppConfig.
            it.add(AppConfig.instance.whiteListHost)
        }
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        var url = args.url
        //初始化加载
        binding.webView.loadUrl(url)
        // The start URL goes through the same handler, so a non-http start URL opens an external
        // app and this screen is then popped.
        if (handleUrlLoading(binding.webView, Uri.parse(url))) {
            if (navigateOutside) {
                //跳转到另一个 App
                findNavController().navigateUp()
            }
        }
        // Runs each entry of pendingActions and then clears it, so a later init call does not run
        // the same entries again.
        pendingActions.forEach {
            it.run()
        }
        pendingActions.clear()
    }

    override fun setupBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_browser, container, false)
        binding.setController(findNavController())
        val settings = binding.webView.settings
        // JavaScript and DOM storage are on for loaded pages. From Lollipop on, mixed content
        // compatibility mode lets an https page load some http resources.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webView.webViewClient = object : WebViewClient(){

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // While the fragment is not visible, returning false lets the WebView load the
                // link itself without going through the handler.
                if (!isVisible) {
                    return false
                }
                if (request == null) {
                    return super.shouldOverrideUrlLoading(view, request as WebResourceRequest?)
                }
                return handleUrlLoading(view, request.url)
            }

            // This is the String-based overload used by older platform versions. A null URL is
            // swallowed by returning true.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                if (url == null) {
                    return true
                }
                return handleUrlLoading(view, Uri.parse(url))
            }
        }
        //处理返回键
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Back first walks the WebView's own history and leaves the screen only when that
                // history is empty. The callback is bound to viewLifecycleOwner, so it is removed
                // together with the view.
                override fun handleOnBackPressed() {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        findNavController().popBackStack()
                    }
                }
            })
        return binding
    }
}
