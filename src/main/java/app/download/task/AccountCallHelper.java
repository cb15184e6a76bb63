package app.download.task;

import android.os.IInterface;
import android.os.RemoteException;

import app.download.aidl.AgeRangeReporter;

/**
 * Binder form of a download task as another process hands it over: its listeners by group (the
 * ListenerType ordinal) and index.
 */
public interface AccountCallHelper extends IInterface {
    int getListenerCount(int listenerType) throws RemoteException;

    AgeRangeReporter getListener(int listenerType, int index) throws RemoteException;
}
