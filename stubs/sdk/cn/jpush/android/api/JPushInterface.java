// Stand-in for the JPush (Jiguang push) SDK's JPushInterface: the push servers cannot be reached
// here, so starting push connects to nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }
}
