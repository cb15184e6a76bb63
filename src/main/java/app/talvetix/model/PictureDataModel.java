/*
 * Carries the texts, link, pictures and colour of one picture card, with an optional book; every
 * string starts as "" so readers need no null check.
 */
package app.talvetix.model;

import app.book.model.SerializableBase;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

public final class PictureDataModel extends SerializableBase {

    /**
     * Null until assigned; toString then prints "null" for it.
     */
    public ApiBookInfo book;

    public String title = "";
    public String subTitle = "";

    public String url = "";
    public String picture = "";
    public String backgroundColor = "";
    public String landPagePicture = "";

    @Override
    public String toString() {
        // Wraps url and picture in single quotes so empty values still show in the output.
        StringBuilder builder = AppUtils.newStringBuilder("PictureDataModel(title=");
        builder.append(this.title);
        builder.append(", subTitle=");
        builder.append(this.subTitle);
        builder.append(", url='");
        builder.append(this.url);
        builder.append("', picture='");
        builder.append(this.picture);
        builder.append("', backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", landPagePicture=");
        builder.append(this.landPagePicture);
        builder.append(", book=");
        builder.append(this.book);
        builder.append(')');
        return builder.toString();
    }
}
