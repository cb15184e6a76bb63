/*
 * Extends the survey's tag data with dialog state: selected holds the in-progress choice, focus
 * the committed one, and measuredWidth the item's width, which is -1 until measured.
 */
package app.ui.anim;

import com.fenrivel.novel.rpc.model.TagData;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryTag extends TagData {
    public boolean selected;
    public int measuredWidth;

    public CategoryTag(boolean selected, TagData tagData) {
        Intrinsics.checkNotNullParameter(tagData, "tagData");
        this.selected = selected;
        this.measuredWidth = -1;
        this.id = tagData.id;
        this.genre = tagData.genre;
        this.name = tagData.name;
        this.englishName = tagData.englishName;
        this.focus = tagData.focus;
        this.type = tagData.type;
        this.groupId = tagData.groupId;
    }
}
