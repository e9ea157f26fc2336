// Stand-in for the JPush SDK's JPushMessageReceiver: the broadcast receiver the SDK calls back with
// push events. With no push servers only tag and alias results arrive, as broadcasts of the SDK's
// action with extras "type" ("tag" or "alias"), "error_code", "tags" (String[]) and "alias"; the
// callbacks do nothing by default.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.HashSet;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String[] tags = intent.getStringArrayExtra("tags");
        JPushMessage message = new JPushMessage(intent.getIntExtra("error_code", 0),
                tags == null ? null : new HashSet<>(Arrays.asList(tags)), intent.getStringExtra("alias"));
        if ("tag".equals(intent.getStringExtra("type"))) {
            onTagOperatorResult(context, message);
        } else if ("alias".equals(intent.getStringExtra("type"))) {
            onAliasOperatorResult(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
