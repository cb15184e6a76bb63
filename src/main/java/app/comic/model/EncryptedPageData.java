/*
 * A final EncryptImagePageData subtype that hands page index, chapter id and decrypt key straight
 * to its parent; the null checks run after the super call.
 */
package app.comic.model;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptedPageData extends EncryptImagePageData {
    public EncryptedPageData(int pageIndex, String chapterId, final String decryptKey) {
        super(pageIndex, chapterId, decryptKey);
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(decryptKey, "decryptKey");
    }
}
