/*
 * Encrypted comic page holder that loads decoded images through loadWithSDK. Everything else comes
 * from EncryptComicViewHolder, which calls loadImage with the page data, drawable, picture info
 * and resolution. NormalComicViewHolder differs from it only in the loader it picks.
 */
package com.fenrivel.novel.feature.comic.provider.pagehandler;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import app.comic.ComicReader;
import app.comic.model.ChapterHolder;
import app.comic.model.EncryptImagePageData;

import com.fenrivel.novel.feature.comic.model.PicInfo;
import com.fenrivel.novel.rpc.model.ComicResolution;

import kotlin.jvm.internal.Intrinsics;

public final class LargeComicViewHolder extends EncryptComicViewHolder {
    public LargeComicViewHolder(@NonNull ComicReader comicReader, @NonNull ChapterHolder comicProvider, @NonNull View view) {
        super(comicReader, comicProvider, view);
        Intrinsics.checkNotNullParameter(comicReader, "client");
        Intrinsics.checkNotNullParameter(comicProvider, "comicContext");
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    @Override // com.fenrivel.novel.feature.comic.provider.pagehandler.EncryptComicViewHolder
    public void loadImage(@NonNull EncryptImagePageData encryptImagePageData, @NonNull BitmapDrawable bitmapDrawable, @NonNull PicInfo picInfo, @NonNull ComicResolution comicResolution) {
        Intrinsics.checkNotNullParameter(encryptImagePageData, "pageData");
        Intrinsics.checkNotNullParameter(bitmapDrawable, "bitmapDrawable");
        Intrinsics.checkNotNullParameter(picInfo, "picInfo");
        Intrinsics.checkNotNullParameter(comicResolution, "comicResolution");
        // Hands all four arguments unchanged to the base class's SDK-based loader.
        loadWithSDK(encryptImagePageData, bitmapDrawable, picInfo, comicResolution);
    }
}
