/*
 * A final EncryptImagePageData subtype that passes page index, chapter id and decrypt key to its
 * parent unchanged and null-checks both strings afterwards.
 */
package app.comic.model;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePageData extends EncryptImagePageData {
    public ImagePageData(int pageIndex, String chapterId, final String decryptKey) {
        super(pageIndex, chapterId, decryptKey);
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(decryptKey, "decryptKey");
    }
}
