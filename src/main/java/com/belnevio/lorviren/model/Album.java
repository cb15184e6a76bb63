/*
 * Parcelable album holding an id, a name and a list of media items. Only the id and the name go
 * through a parcel, so an album rebuilt from a parcel has null mediaItems and no cover uri.
 * getCoverUri gives the first item's uri when the list is non-empty.
 */
package com.belnevio.lorviren.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Album implements Parcelable {
    public static final AlbumCreator CREATOR = new AlbumCreator(null);
    /**
     * -1 stands for no id assigned.
     */
    public long albumId = -1;
    public List<MediaItem> mediaItems;
    public String name = "";

    public static final class AlbumCreator implements Parcelable.Creator<Album> {
        @Override
        public Album createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Album album = new Album();
            // Reads must mirror writeToParcel's order: the long id first, then the name.
            album.albumId = parcel.readLong();
            album.name = parcel.readString();
            return album;
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }

        public AlbumCreator(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public final Uri getCoverUri() {
        List<MediaItem> list = mediaItems;
        MediaItem mediaItem = null;
        // A null or empty list gives a null cover. Otherwise the first item's uri is returned,
        // which may itself be null.
        if (!(list == null || list.isEmpty())) {
            List<MediaItem> list2 = mediaItems;
            if (list2 != null) {
                mediaItem = list2.get(0);
            }
            if (mediaItem != null) {
                return mediaItem.uri;
            }
            return null;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(albumId);
        parcel.writeString(name);
    }
}
