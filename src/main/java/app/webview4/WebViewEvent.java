/*
 * Immutable event pairing a name with content, serialized by Gson under the keys eventName and
 * content, with equality and hash over both fields.
 */
package app.webview4;

import app.util2.StringBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewEvent {
	@com.google.gson.annotations.SerializedName("content")
	private final String content;
	@com.google.gson.annotations.SerializedName("eventName")
	private final String eventName;

	public WebViewEvent(String eventName, String content) {
		// Both arguments must be non-null, which lets hashCode and toString use the fields without
		// checks.
		Intrinsics.checkNotNullParameter(eventName, "eventName");
		Intrinsics.checkNotNullParameter(content, "content");
		this.eventName = eventName;
		this.content = content;
	}

	public final String getContent() {
		return this.content;
	}

	public final String getEventName() {
		return this.eventName;
	}

	// Bits of defaultMask mark arguments that fall back to an empty string.
	public WebViewEvent(String eventName, String content, int defaultMask) {
		// Example: mask 2 keeps the name and replaces content with an empty string.
		this((defaultMask & 1) != 0 ? "" : eventName, (defaultMask & 2) != 0 ? "" : content);
	}

	public WebViewEvent() {
		// Mask 3 sets both bits, so the no-arg event has an empty name and empty content.
		this(null, null, 3);
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (!(other instanceof WebViewEvent)) {
				return false;
			}

			WebViewEvent event = (WebViewEvent) other;
			if (!Intrinsics.areEqual(this.eventName, event.eventName)) {
				return false;
			}

			if (!Intrinsics.areEqual(this.content, event.content)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Uses the 31-multiplier combination over both fields, so events that equals treats as
		// equal always get equal hashes.
		int hash = this.eventName.hashCode();
		return hash * 31 + this.content.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder builder = StringBuilderUtils.newBuilderWithText("WebViewEvent(eventName=").append(this.eventName).append(", content=");
		return StringBuilderUtils.buildStringChar(builder, this.content, ')');
	}
}
