// Stands in for the event bus SDK's thread modes (com.ss.android.messagebus): POST calls the
// subscriber on the posting thread, UI on the main thread.
package com.ss.android.messagebus;

public enum ThreadMode {
    POST,
    UI
}
