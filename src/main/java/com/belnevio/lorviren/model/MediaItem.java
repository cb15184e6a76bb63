/*
 * Parcelable record of one media entry: id, display name, date added, MIME type, path, uri, size,
 * width and height. Both constructors start width and height at -1. The parcel constructor then
 * overwrites them with the values from writeToParcel, which writes the fields in the same order
 * the constructor reads them. Equality and hashing use only id, path, uri and size. Two items that
 * differ only in name, type, date or dimensions are therefore equal.
 */
package com.belnevio.lorviren.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItem implements Parcelable {
    public static final MediaItemCreator CREATOR = new MediaItemCreator(null);
    public long dateAdded;
    public String displayName;
    public int height;
    public long mediaId;
    public String mimeType;
    public String path;
    public long size;
    public Uri uri;
    public int width;

    public static final class MediaItemCreator implements Parcelable.Creator<MediaItem> {
        @Override
        public MediaItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MediaItem(parcel, null);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }

        public MediaItemCreator(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public MediaItem(long mediaId, String displayName, long dateAdded, String mimeType, String path, Uri uri, long size) {
        // The field constructor takes no dimensions, so they stay -1 until set.
        this.width = -1;
        this.height = -1;
        this.mediaId = mediaId;
        this.displayName = displayName;
        this.dateAdded = dateAdded;
        this.mimeType = mimeType;
        this.path = path;
        this.uri = uri;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MediaItem)) {
            return false;
        }
        long itemId = mediaId;
        MediaItem mediaItem = (MediaItem) other;
        if (itemId == mediaItem.mediaId) {
            String itemPath = path;
            // Paths match when both are null or both are equal, and uris are compared the same
            // way. Only then is size compared.
            if ((itemPath != null && Intrinsics.areEqual(itemPath, mediaItem.path)) || (path == null && mediaItem.path == null)) {
                Uri uri = this.uri;
                if ((uri != null && Intrinsics.areEqual(uri, mediaItem.uri)) || (uri == null && mediaItem.uri == null)) {
                    return size == mediaItem.size;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 31 plus the id's hash. A non-null path or uri multiplies by 31 and adds its
        // hash, while a null one skips that step. Last comes times 31 plus the size's hash.
        // Example: id 5, null path and uri, size 10 gives (5+31)*31+10 = 1126.
        int hashCode3 = Long.valueOf(mediaId).hashCode() + 31;
        String itemPath = path;
        int hashCode4 = itemPath != null ? hashCode3 * 31 + (itemPath != null ? itemPath.hashCode() : 0) : hashCode3;
        Uri uri = this.uri;
        int hashCode5 = uri != null ? hashCode4 * 31 + (uri != null ? uri.hashCode() : 0) : hashCode4;
        return (hashCode5 * 31) + Long.valueOf(size).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeLong(mediaId);
        parcel.writeString(displayName);
        parcel.writeLong(dateAdded);
        parcel.writeString(mimeType);
        parcel.writeString(path);
        // The uri is written as a Parcelable, and the constructor reads it back with Uri's class
        // loader.
        parcel.writeParcelable(uri, flags);
        parcel.writeLong(size);
        parcel.writeInt(width);
        parcel.writeInt(height);
    }

    /**
     * The second argument is not read. CREATOR passes null to select this constructor.
     */
    public MediaItem(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this.width = -1;
        this.height = -1;
        mediaId = parcel.readLong();
        displayName = parcel.readString();
        dateAdded = parcel.readLong();
        mimeType = parcel.readString();
        path = parcel.readString();
        uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        size = parcel.readLong();
        width = parcel.readInt();
        height = parcel.readInt();
    }
}
