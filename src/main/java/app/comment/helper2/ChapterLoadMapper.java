/*
 * Maps one chapter's loaded author interaction comment to a success flag. Non-empty text stores
 * the model in the helper's chapter map and returns true; empty or missing text logs an error and
 * returns false without storing anything.
 */
package app.comment.helper2;

import app.image.LogUtils2;
import app.social.authorspeak.model.AuthorInteractCommentModel;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterLoadMapper<T, R> implements io.reactivex.functions.Function {
    public final AuthorSpeakHelper authorSpeakHelper;
    public final String chapterId;

    public ChapterLoadMapper(String str, AuthorSpeakHelper authorSpeakHelper) {
        this.chapterId = str;
        this.authorSpeakHelper = authorSpeakHelper;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        AuthorInteractCommentModel authorInteractCommentModel = (AuthorInteractCommentModel) obj;
        Intrinsics.checkNotNullParameter(authorInteractCommentModel, "it");
        String text = authorInteractCommentModel.text;
        // Both null and "" fail this test, so such a chapter gets no map entry and its comment
        // count gets no extra one.
        if (text != null && text.length() != 0) {
            LogUtils2.infoLog("AuthorSpeakHelper", "[startLoadData]get data success,chapterId = " + this.chapterId);
            // A later load for the same chapter id replaces the earlier model.
            this.authorSpeakHelper.chapters.put(this.chapterId, authorInteractCommentModel);
            return true;
        }
        LogUtils2.errorLogAlt("AuthorSpeakHelper", "[startLoadData]data's text is empty!!! chapterId = " + this.chapterId);
        return false;
    }
}
