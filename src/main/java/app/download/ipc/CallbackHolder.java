/*
 * Holds a DownloadQueryAidl typed as a SubmitSuccessConsumer; DownloadQueryProxy casts back to
 * this class to reach it.
 */
package app.download.ipc;

import app.download.aidl.DownloadQueryAidl;
import app.download.aidl.SubmitSuccessConsumer;

public final class CallbackHolder implements SubmitSuccessConsumer {

    public final DownloadQueryAidl target;

    public CallbackHolder(DownloadQueryAidl target) {
        this.target = target;
    }
}
