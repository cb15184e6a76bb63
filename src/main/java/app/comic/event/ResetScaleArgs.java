/*
 * Asks for a reader's scale to be reset and carries only that reader, which is required non-null.
 * Two requests are equal when their readers are equal, and each hashes as its reader does.
 */
package app.comic.event;

import app.comic.ComicReader;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ResetScaleArgs {
    public final ComicReader client;

    public ResetScaleArgs(ComicReader comicReader) {
        Intrinsics.checkParameterIsNotNull(comicReader, "client");
        this.client = comicReader;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ResetScaleArgs) {
                ResetScaleArgs resetScaleArgs = (ResetScaleArgs) other;
                if (Intrinsics.areEqual(this.client, resetScaleArgs.client)) {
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
        if (comicReader != null) {
            return comicReader.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // The label printed here is ReSetScaleArgs.
        StringBuilder builder = AppUtils.newBuilder("ReSetScaleArgs(client=");
        builder.append(this.client);
        builder.append(")");
        return builder.toString();
    }
}
