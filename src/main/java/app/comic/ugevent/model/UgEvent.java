/*
 * Holds a UG event name and its content under the Gson keys eventName and content, with value
 * equality over both fields. Every constructor goes through the mask form, which puts "" in place
 * of any value a mask bit replaces. Both fields are then checked non-null.
 */
package app.comic.ugevent.model;

import app.util2.AppUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UgEvent {

    @SerializedName("eventName")
    private final String eventName;

    @SerializedName("content")
    private final String content;

    public final String getEventName() {
        return this.eventName;
    }

    /** eventName under the name the splash reads it by. */
    public final String getAction() {
        // It returns the same field as getEventName.
        return this.eventName;
    }

    /** An event with empty content, the Kotlin callers' one-argument form. */
    public UgEvent(String eventName) {
        // Mask 2 keeps the given name and sets content to "", so a null name still fails the
        // check.
        this(eventName, null, 2);
    }

    // bit 1 of mask: default eventName, bit 2: default content
    public UgEvent(String eventName, String content, int mask) {
        // For example, mask 3 gives "" for both fields whatever is passed, which is what the
        // no-argument constructor uses.
        eventName = (mask & 1) != 0 ? "" : eventName;
        content = (mask & 2) != 0 ? "" : content;
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(content, "content");
        this.eventName = eventName;
        this.content = content;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UgEvent)) {
            return false;
        }
        UgEvent ugEvent = (UgEvent) obj;
        // Two events are equal only when both the name and the content match.
        return Intrinsics.areEqual(this.eventName, ugEvent.eventName) && Intrinsics.areEqual(this.content, ugEvent.content);
    }

    @Override
    public int hashCode() {
        // This is 31 times the name's hash plus the content's hash, so equal events hash alike.
        return this.content.hashCode() + (this.eventName.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText("UgEvent(eventName=");
        builder.append(this.eventName);
        builder.append(", content=");
        return AppUtils.buildStringChar(builder, this.content, ')');
    }

    public UgEvent() {
        // With mask 3 both fields start as "", and this no-argument form also gives Gson an
        // instance to fill.
        this(null, null, 3);
    }
}
