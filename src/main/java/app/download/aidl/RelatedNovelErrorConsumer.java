/*
 * Carries RelatedNovelSuccessConsumer's three calls across processes, each able to throw
 * RemoteException; a local implementation extends Stub to be handed out as a binder.
 */
package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Binder form of RelatedNovelSuccessConsumer.
 */
public interface RelatedNovelErrorConsumer extends IInterface {
    String getValue() throws RemoteException;

    boolean check(boolean force) throws RemoteException;

    void handle(int totalSize, DownloadInfo downloadInfo, String charset, String mediaType) throws RemoteException;

    /**
     * The in-process binder side: it answers for itself when asked for the interface.
     */
    abstract class Stub extends Binder implements RelatedNovelErrorConsumer {
        public static final String DESCRIPTOR = "app.download.aidl.RelatedNovelErrorConsumer";

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in the same process return
            // this object itself instead of a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
