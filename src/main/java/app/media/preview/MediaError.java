/*
 * Immutable error code plus non-null message, which CheckClickListener passes to a MessageShower.
 */
package app.media.preview;

import kotlin.jvm.internal.Intrinsics;

public final class MediaError {
	public final int code;
	public final String message;

	public MediaError(int code, String message) {
		Intrinsics.checkNotNullParameter(message, "message");
		this.code = code;
		this.message = message;
	}
}
