/*
 * Subclasses the push SDK's JCommonService and adds no behavior of its own.
 */
package com.veltadex.dictation.core.notification.jpush

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
