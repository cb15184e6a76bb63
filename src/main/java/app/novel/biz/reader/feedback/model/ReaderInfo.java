package app.novel.biz.reader.feedback.model;

/**
 * The reader feedback info (app.share.model.ReaderInfo) under the name the typo dialog imports.
 */
public class ReaderInfo extends app.share.model.ReaderInfo {

    public ReaderInfo() {
    }

    public ReaderInfo(app.share.model.ReaderInfo other) {
        super(other);
    }
}
