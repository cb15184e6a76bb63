// Stands in for the push SDK's notify service (com.ss.android.message), which no registry serves:
// push registers nothing here, so the service takes no binding.
package com.ss.android.message;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class NotifyService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
