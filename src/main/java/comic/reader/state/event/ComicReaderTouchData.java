/*
 * A touch event value made of a non-null event type and optional click arguments. Equality and
 * hash cover both fields and treat a null clickArgs as matching only another null.
 */
package comic.reader.state.event;

import app.comic.event.ClickArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ComicReaderTouchData {
    public TouchEventType eventType;
    public ClickArgs clickArgs;

    public ComicReaderTouchData(TouchEventType eventType, ClickArgs clickArgs) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        this.eventType = eventType;
        // the clickArgs argument may be null
        this.clickArgs = clickArgs;
    }

    /**
     * The setter rejects null, but a direct write to the public field does not. hashCode needs a
     * non-null eventType.
     */
    public final void setEventType(TouchEventType eventType) {
        Intrinsics.checkNotNullParameter(eventType, "<set-?>");
        this.eventType = eventType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ComicReaderTouchData)) {
            return false;
        } else {
            ComicReaderTouchData that = (ComicReaderTouchData) other;
            // Enum constants are compared by identity.
            if (this.eventType != that.eventType) {
                return false;
            } else if (!Intrinsics.areEqual(this.clickArgs, that.clickArgs)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int eventTypeHash = this.eventType.hashCode();
        ClickArgs clickArgs = this.clickArgs;
        int clickArgsHash = 0;
        if (clickArgs != null) {
            clickArgsHash = clickArgs.hashCode();
        }

        // A null clickArgs contributes 0. For example, with an eventType hash h and no clickArgs,
        // the result is 31 * h. Enum hash codes are identity-based, so this value can differ
        // between runs.
        return eventTypeHash * 31 + clickArgsHash;
    }

    @Override
    public String toString() {
        return "ComicReaderTouchData(eventType=" + this.eventType + ", clickArgs=" + this.clickArgs + ")";
    }
}
