/*
 * Maps two Gson comment visibility flags, both false until Gson sets them, and exposes them
 * through two getters and toString. The fields are not final, and no equals or hashCode is
 * defined, so instances compare by identity.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class NewUserCommentRevertTestModel {

    @SerializedName("isShowBookComment")
    private boolean isShowBookComment;
    @SerializedName("isShowItemComment")
    private boolean isShowItemComment;

    public NewUserCommentRevertTestModel() {
    }

    public final boolean isShowBookComment() {
        return this.isShowBookComment;
    }

    public final boolean isShowItemComment() {
        return this.isShowItemComment;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NewUserCommentRevertTestModel(isShowBookComment=");
        sb.append(this.isShowBookComment);
        sb.append(", isShowItemComment=");
        sb.append(this.isShowItemComment);
        sb.append(')');
        return sb.toString();
    }
}
