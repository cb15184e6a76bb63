// Stands in for Firebase Analytics (com.google.firebase.analytics): an analytics service, so it
// logs a line and keeps nothing. It collects nothing here, so it has no app instance id: the task
// from getAppInstanceId() succeeds with null. Tasks come from the served play-services-tasks.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public Task<String> getAppInstanceId() {
        return Tasks.forResult(null);
    }

    public void setUserId(String id) {
        Log.i(TAG, "setUserId dropped");
    }
}
