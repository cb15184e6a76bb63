/*
 * Reports the start of a scale gesture with the reader, its recycler view and the scale at that
 * moment. The reader and the view must be non-null, and two reports are equal only when all three
 * fields match.
 */
package app.comic.event;

import androidx.recyclerview.widget.RecyclerView;

import app.comic.ComicReader;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleStartEventArgs {
    public final ComicReader client;
    public final RecyclerView recyclerView;
    public final float scale;

    public ScaleStartEventArgs(ComicReader comicReader, RecyclerView recyclerView, float scale) {
        Intrinsics.checkParameterIsNotNull(comicReader, "client");
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        this.client = comicReader;
        this.recyclerView = recyclerView;
        this.scale = scale;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ScaleStartEventArgs) {
                ScaleStartEventArgs scaleStartEventArgs = (ScaleStartEventArgs) other;
                // The scale is compared with Float.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, which keeps equals in line with the bit-pattern hash.
                if (Intrinsics.areEqual(this.client, scaleStartEventArgs.client) && Intrinsics.areEqual(this.recyclerView, scaleStartEventArgs.recyclerView) && Float.compare(this.scale, scaleStartEventArgs.scale) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ComicReader comicReader = this.client;
        int i = 0;
        int hashCode = (comicReader != null ? comicReader.hashCode() : 0) * 31;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            i = recyclerView.hashCode();
        }
        // The hash is (readerHash * 31 + viewHash) * 31 + floatToIntBits(scale), with a null
        // reference counting as 0.
        return Float.floatToIntBits(this.scale) + ((hashCode + i) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilder("ScaleStartEventArgs(client=");
        builder.append(this.client);
        builder.append(", recyclerView=");
        builder.append(this.recyclerView);
        builder.append(", scale=");
        builder.append(this.scale);
        builder.append(")");
        return builder.toString();
    }
}
