/*
 * Reports the end of a scale gesture with the reader, its recycler view and the scale reached. The
 * reader and the view must be non-null, and equality needs all three fields to match.
 */
package app.comic.event;

import androidx.recyclerview.widget.RecyclerView;

import app.comic.ComicReader;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleEndEventArgs {
    public final ComicReader client;
    public final RecyclerView recyclerView;
    public final float scale;

    public ScaleEndEventArgs(ComicReader comicReader, RecyclerView recyclerView, float scale) {
        Intrinsics.checkParameterIsNotNull(comicReader, "client");
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        this.client = comicReader;
        this.recyclerView = recyclerView;
        this.scale = scale;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ScaleEndEventArgs) {
                ScaleEndEventArgs scaleEndEventArgs = (ScaleEndEventArgs) other;
                // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0. This
                // matches floatToIntBits in hashCode, so equal objects always hash alike.
                if (Intrinsics.areEqual(this.client, scaleEndEventArgs.client) && Intrinsics.areEqual(this.recyclerView, scaleEndEventArgs.recyclerView) && Float.compare(this.scale, scaleEndEventArgs.scale) == 0) {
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
        // The result is (readerHash * 31 + viewHash) * 31 plus the scale's bit pattern; a scale of
        // 1.0 adds 0x3F800000, which is 1065353216.
        return Float.floatToIntBits(this.scale) + ((hashCode + i) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilder("ScaleEndEventArgs(client=");
        builder.append(this.client);
        builder.append(", recyclerView=");
        builder.append(this.recyclerView);
        builder.append(", scale=");
        builder.append(this.scale);
        builder.append(")");
        return builder.toString();
    }
}
