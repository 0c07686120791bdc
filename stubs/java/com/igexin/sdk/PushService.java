// Stand-in for Getui SDK's PushService: a replacement written from this app's callers, not the library's code.
// The real service keeps the push connection; the stand-in connects to nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
