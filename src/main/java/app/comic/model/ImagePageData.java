package app.comic.model;

import z.x.c.k;

public final class ImagePageData extends EncryptImagePageData {
    /**
     * Built exactly like EncryptedPageData; only the type differs.
     */
    public ImagePageData(int pageIndex, String chapterId, final String decryptKey) {
        super(pageIndex, chapterId, decryptKey);
        k.g(chapterId, "chapterId");
        k.g(decryptKey, "decryptKey");
    }
}
