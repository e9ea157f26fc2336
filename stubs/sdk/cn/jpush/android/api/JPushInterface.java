// Stand-in for the JPush (Jiguang push) SDK's JPushInterface: the push servers cannot be reached
// here, so starting push only starts the app's push service (the one its manifest registers for
// the SDK's action), which connects to nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public class JPushInterface {

    public static void init(Context context) {
        Intent intent = new Intent("cn.jiguang.user.service.action").setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(intent, 0);
        if (service != null) {
            context.startService(intent.setClassName(service.serviceInfo.packageName, service.serviceInfo.name));
        }
    }
}
