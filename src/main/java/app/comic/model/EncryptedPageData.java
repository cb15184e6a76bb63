package app.comic.model;

import z.x.c.k;

public final class EncryptedPageData extends EncryptImagePageData {
    /**
     * Adds nothing to EncryptImagePageData; all arguments go to the superclass.
     */
    public EncryptedPageData(int pageIndex, String chapterId, final String decryptKey) {
        super(pageIndex, chapterId, decryptKey);
        k.g(chapterId, "chapterId");
        k.g(decryptKey, "decryptKey");
    }
}
