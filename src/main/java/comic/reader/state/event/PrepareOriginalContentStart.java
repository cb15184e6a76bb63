/*
 * Carries one chapter id as an event value. Equality, hash and text all come from that id alone.
 * The constructor and the setter both reject a null id through Kotlin's null check before storing
 * it.
 */
package comic.reader.state.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * chapterId must not be null, because hashCode dereferences it. The holder's initial value uses an
 * empty id.
 */
public final class PrepareOriginalContentStart {
    public String chapterId;

    public PrepareOriginalContentStart(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        this.chapterId = chapterId;
    }

    public void setChapterId(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        this.chapterId = chapterId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PrepareOriginalContentStart)) {
            return false;
        } else {
            PrepareOriginalContentStart that = (PrepareOriginalContentStart) other;
            // Two events are equal exactly when their ids are equal, so two separate instances
            // made with "12" match. Because setChapterId changes the id, equality and hash follow
            // whatever id is stored at the time.
            return Intrinsics.areEqual(this.chapterId, that.chapterId);
        }
    }

    @Override
    public int hashCode() {
        return this.chapterId.hashCode();
    }

    @Override
    public String toString() {
        return "PrepareOriginalContentStart(chapterId=" + this.chapterId + ")";
    }
}
