/*
 * Holds the comic id for a starting catalog preparation. Equality and hash follow that id.
 */
package comic.reader.state.event;

import kotlin.jvm.internal.Intrinsics;

public final class PrepareCatalogStart {
    public String comicId;

    public PrepareCatalogStart(String comicId) {
        // Null is rejected here, but setComicId does not check. hashCode needs comicId to be
        // non-null.
        Intrinsics.checkNotNullParameter(comicId, "comicId");
        this.comicId = comicId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PrepareCatalogStart)) {
            return false;
        } else {
            PrepareCatalogStart that = (PrepareCatalogStart) other;
            return Intrinsics.areEqual(this.comicId, that.comicId);
        }
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if comicId was set to null through the setter.
        return this.comicId.hashCode();
    }

    @Override
    public String toString() {
        return "PrepareCatalogStart(comicId=" + this.comicId + ")";
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }
}
