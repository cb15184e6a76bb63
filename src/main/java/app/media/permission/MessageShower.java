/*
 * Lets callers show a message with a numeric code in a given Context.
 */
package app.media.permission;

import android.content.Context;

public interface MessageShower {

	void show(Context context, int code, CharSequence message);
}
