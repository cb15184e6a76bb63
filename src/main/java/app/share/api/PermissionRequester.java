package app.share.api;

import android.app.Activity;

/**
 * Gives the share SDK the activity in front when its own activity stack has none.
 */
public interface PermissionRequester {
    Activity getActivity();
}
