/*
 * Exposes the current Activity and checks whether a given Activity is current.
 */
package analytics.event;

import android.app.Activity;

public interface ActivityTracker {
	Activity getActivity();
	boolean isCurrent(Activity activity);
}
