/*
 * Receives push SDK callbacks by subclassing JPushMessageReceiver. Tag and alias operation results
 * are written to the log with their error code, tags and alias. Custom messages and opened
 * notifications are passed straight to the base class handling.
 */
package com.veltadex.dictation.core.notification.jpush

import android.content.Context
import logging.Logger
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

class JPushReceiver : JPushMessageReceiver() {
    override fun onTagOperatorResult(context: Context?, message: JPushMessage?) {
        // The ?. calls make a null message log null in each field rather than throw.
        Logger.log("Tag result with code ${message?.errorCode}  tag = ${message?.tags}  alias = ${message?.alias}")
    }

    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        Logger.log("Alias result with code ${message?.errorCode}  tag = ${message?.tags}  alias = ${message?.alias}")
    }

    override fun onMessage(context: Context?, message: CustomMessage?) {
        super.onMessage(context, message)
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
    }
}
