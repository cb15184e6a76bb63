package app.reader.sdk.core;

import android.content.Context;

import app.reader.util.InstallTimeRecorder;

/**
 * The reader library's start, posted by ReaderContentProvider: records the install time of the
 * current version ("reader_sdk_info"), which the reader monitor reports as installPastTime.
 */
public final class ReaderInitTask implements Runnable {
    private final Context context;

    public ReaderInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        InstallTimeRecorder.recordInstallTime(context);
    }
}
