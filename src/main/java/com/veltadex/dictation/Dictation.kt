package com.veltadex.dictation

import android.app.Application
import android.content.pm.PackageManager
import analytics.AnalyticsManager
import app.list.getPreferences
import cn.jpush.android.api.JPushInterface
import com.umeng.commonsdk.UMConfigure
import textutil.AppConfig

class Dictation : Application() {

    private var analyticsStarted = false

    override fun onCreate() {
        super.onCreate()
        // The API client sends the account stored at the last login.
        val preferences = getPreferences()
        AppConfig.updateAccount(preferences.getString("token", null), preferences.getString("uid", null))
    }

    /**
     * Starts Umeng analytics and push once consent and login are given; later calls do nothing.
     * The Umeng key and channel come from the manifest's meta-data.
     */
    fun initAnalytics() {
        if (analyticsStarted) {
            return
        }
        analyticsStarted = true
        val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        UMConfigure.init(
            this,
            metaData?.getString("UMENG_APPKEY"),
            metaData?.getString("UMENG_CHANNEL"),
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        AnalyticsManager.getOrCreate(this)
        JPushInterface.init(this)
    }
}
