package app.talvetix.model;

import com.fenrivel.novel.rpc.model.TagType;

public final class TagDataModel extends CategoryDataModel {
    public final TagType tagType;

    /** Whether this is the settings entry of a tag row, which has its own layout; false for a tag. */
    public boolean isSettingsTag;

    /**
     * Only this constructor keeps the tag type.
     */
    public TagDataModel(boolean fromLocal, TagType tagType) {
        super(fromLocal);
        this.tagType = tagType;
    }

    /**
     * Bit 1 of defaultMask forces fromLocal to false, as in CategoryDataModel.
     */
    public TagDataModel(boolean fromLocal, TagType tagType, int defaultMask) {
        super((defaultMask & 1) != 0 ? false : fromLocal);
        // the type argument is not stored here; tagType stays null
        this.tagType = null;
    }

    public TagDataModel() {
        super(false);
        this.tagType = null;
    }
}
