/*
 * Holds one category's id, group, names, thumbnail and selection state; every constructor sets the
 * four string fields to "" and leaves thumbUrl unset. Bit 1 of a default mask forces fromLocal to
 * false.
 */
package app.talvetix.model;

import app.book.model.SerializableBase;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.I18nNovelGenre;

public class CategoryDataModel extends SerializableBase {
    /**
     * Fixed at construction; only the constructors set it.
     */
    public final boolean fromLocal;

    public String categoryId;
    public String groupId;
    public String categoryName;
    public String englishName;
    /**
     * Not set by any constructor, so it stays null until assigned and toString prints "null".
     */
    public String thumbUrl;
    public boolean selected;

    public CategoryDataModel() {
        // The mask 1 forces fromLocal to false, so the false passed here makes no difference.
        this(false, 1);
    }

    public CategoryDataModel(boolean fromLocal) {
        this.fromLocal = fromLocal;
        this.categoryId = "";
        this.groupId = "";
        this.categoryName = "";
        this.englishName = "";
        I18nNovelGenre genre = I18nNovelGenre.NOVEL;
    }

    public final void setCategoryId(String str) {
        this.categoryId = str;
    }

    public final void setGroupId(String str) {
        this.groupId = str;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newStringBuilder("CategoryDataModel(categoryId=");
        builder.append(this.categoryId);
        builder.append(", categoryName=");
        builder.append(this.categoryName);
        builder.append(", thunmUrl=");
        // Prints only categoryId, categoryName and thumbUrl; groupId, englishName and selected are
        // left out.
        return AppUtils.appendAndToString(builder, this.thumbUrl, ')');
    }

    public CategoryDataModel(boolean fromLocal, int defaultMask) {
        // For example, (true, 1) gives fromLocal false, while (true, 0) keeps it true.
        boolean local = (defaultMask & 1) != 0 ? false : fromLocal;
        this.fromLocal = local;
        this.categoryId = "";
        this.groupId = "";
        this.categoryName = "";
        this.englishName = "";
        I18nNovelGenre genre = I18nNovelGenre.NOVEL;
    }

    /**
     * The form the category cards build their edit entry with: bit 1 of defaultMask forces fromLocal
     * to false, bit 2 leaves categoryId at "".
     */
    public CategoryDataModel(boolean fromLocal, String categoryId, int defaultMask) {
        this(fromLocal, defaultMask & 1);
        if ((defaultMask & 2) == 0) {
            this.categoryId = categoryId;
        }
    }
}
