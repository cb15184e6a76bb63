/*
 * Holds runtime permission requests until the activity passes the system's answer back, then tells
 * each waiting callback whether all of its own permissions were granted. requestPermissions asks
 * only for the permissions not yet held, records them with the callback in the shared pending
 * list, and hands them to ActivityCompat. onRequestPermissionsResult, also reached as
 * notifyPermissionsChange, takes each pending entry that shares a permission with the answer out
 * of the list under its lock, then calls the callbacks outside it. The request code is never used
 * to match an answer to an entry.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Runtime permissions: checks, and requests whose results the activity hands back through
 * onRequestPermissionsResult. A request whose permissions are all held already ends at once.
 */
public final class PermissionManager {
    /**
     * Used by the overloads that take no request code. Answers are matched by permission name, so
     * a different code does not change which entry is released.
     */
    public static final int DEFAULT_REQUEST_CODE = 0x1001;
    private static final PermissionManager INSTANCE = new PermissionManager();

    /**
     * Requests sent to the system and not yet answered. Every access locks on the list itself.
     */
    private final List<Pending> pending = new ArrayList<>();

    private static final class Pending {
        final String[] permissions;
        final PermissionCallback callback;

        Pending(String[] permissions, PermissionCallback callback) {
            this.permissions = permissions;
            this.callback = callback;
        }
    }

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null context or permission counts as not held, and checkSelfPermission is not called.
     */
    public boolean hasPermission(Context context, String permission) {
        return context != null && permission != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermission(Context context, String[] permissions) {
        return hasPermissions(context, permissions);
    }

    /**
     * A null array counts as all held, and so does an empty one, since the loop has nothing to
     * reject. Example: {CAMERA, RECORD_AUDIO} with only CAMERA held returns false on the second
     * item.
     */
    public boolean hasPermissions(Context context, String[] permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        requestPermissions(DEFAULT_REQUEST_CODE, activity, permissions, callback);
    }

    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        requestPermissions(DEFAULT_REQUEST_CODE, activity, permissions, callback);
    }

    /**
     * A null activity or array returns without calling the callback at all. An empty array, or one
     * whose permissions are all held, calls onGranted at once and asks the system nothing.
     */
    public void requestPermissions(int requestCode, Activity activity, String[] permissions, PermissionCallback callback) {
        if (activity == null || permissions == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        // Only the missing permissions are stored and asked for. Example: asking for {A, B} with A
        // already held records and requests {B}.
        String[] asked = missing.toArray(new String[0]);
        synchronized (pending) {
            pending.add(new Pending(asked, callback));
        }
        ActivityCompat.requestPermissions(activity, asked, requestCode);
    }

    /**
     * The activity's permission result: each waiting request for any of these permissions hears
     * whether all of its own were granted.
     */
    public void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        List<String> answered = Arrays.asList(permissions);
        List<Pending> done = new ArrayList<>();
        // Matching entries are removed and collected under the lock, and their callbacks run after
        // it is released, so a callback that starts a new request does not change the list while
        // it is being iterated.
        synchronized (pending) {
            Iterator<Pending> it = pending.iterator();
            while (it.hasNext()) {
                Pending request = it.next();
                // An entry matches if any one of its permissions is in the answer. The break
                // removes it once.
                for (String permission : request.permissions) {
                    if (answered.contains(permission)) {
                        done.add(request);
                        it.remove();
                        break;
                    }
                }
            }
        }
        for (Pending request : done) {
            String denied = null;
            for (String permission : request.permissions) {
                int index = answered.indexOf(permission);
                // A permission that is absent from the answer, or whose index lies past
                // grantResults, is judged by a fresh check. Example: entry {A, B} and answer {A}
                // granted; B is decided by hasPermission. The first refusal found stops the loop
                // and is what onDenied reports.
                boolean granted = index >= 0 && index < grantResults.length
                        ? grantResults[index] == PackageManager.PERMISSION_GRANTED
                        : hasPermission(activity, permission);
                if (!granted) {
                    denied = permission;
                    break;
                }
            }
            // An entry without a callback is still removed from the list.
            if (request.callback == null) {
                continue;
            }
            if (denied == null) {
                request.callback.onGranted();
            } else {
                request.callback.onDenied(denied);
            }
        }
    }

    public void notifyPermissionsChange(Activity activity, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(activity, permissions, grantResults);
    }
}
