package app.reader.feature.read.feedback.model;

import app.novel.biz.reader.feedback.model.ReaderInfo;

/**
 * The reader feedback info under the name the "more" dialog imports.
 */
public class TypoDialogReaderInfo extends ReaderInfo {

    public TypoDialogReaderInfo() {
    }

    public TypoDialogReaderInfo(app.share.model.ReaderInfo other) {
        super(other);
    }
}
