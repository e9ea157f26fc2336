// Stand-in for the JPush SDK's JCommonService: the service the SDK binds for its push connection.
// With no push servers there is nothing to bind to.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
