// Stands in for the push SDK's log service (com.ss.android.message.log), which no registry serves:
// push registers nothing here, so the service takes no binding.
package com.ss.android.message.log;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LogService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
