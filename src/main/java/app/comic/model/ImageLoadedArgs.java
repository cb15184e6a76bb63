/*
 * Immutable value holder pairing a ComicReader, an encrypted-image page and its PicInfo, with
 * field-by-field equality, hashing and text form.
 */
package app.comic.model;

import app.comic.ComicReader;

import com.fenrivel.novel.feature.comic.model.PicInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadedArgs {
    public final ComicReader client;
    public final EncryptImagePageData currentPageData;
    public final PicInfo picInfo;

    public ImageLoadedArgs(ComicReader client, EncryptImagePageData currentPageData, PicInfo picInfo) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(currentPageData, "currentPageData");
        Intrinsics.checkNotNullParameter(picInfo, "picInfo");
        this.client = client;
        this.currentPageData = currentPageData;
        this.picInfo = picInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageLoadedArgs)) {
            return false;
        }
        ImageLoadedArgs other = (ImageLoadedArgs) obj;
        // Intrinsics.areEqual is a null-safe equals, so each field's own equals decides. The
        // constructor already rejects nulls.
        if (!Intrinsics.areEqual(this.client, other.client)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentPageData, other.currentPageData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.picInfo, other.picInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination. Example: field hashes 1, 2 and 3 give (1*31+2)*31+3 =
        // 1026. It uses the same three fields as equals, so equal objects hash alike.
        return (((this.client.hashCode() * 31) + this.currentPageData.hashCode()) * 31) + this.picInfo.hashCode();
    }

    @Override
    public String toString() {
        return "ImageLoadedArgs(client=" + this.client + ", currentPageData=" + this.currentPageData + ", picInfo=" + this.picInfo + ')';
    }
}
