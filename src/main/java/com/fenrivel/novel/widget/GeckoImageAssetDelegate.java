package com.fenrivel.novel.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import b.e.a.b_2;
import b.e.a.k;

public final class GeckoImageAssetDelegate implements b_2 {
    public final String folder;

    public GeckoImageAssetDelegate(String str) {
        this.folder = str;
    }

    @Override // b.e.a.b_2
    public final Bitmap b(k imageAsset) {
        // The path is the folder, a slash and the asset's d, e.g. "/x/images" + "/" + "img_0.png".
        return BitmapFactory.decodeFile(this.folder + "/" + imageAsset.d);
    }
}
