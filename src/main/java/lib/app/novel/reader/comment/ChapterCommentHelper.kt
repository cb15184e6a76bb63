package lib.app.novel.reader.comment

/** The chapter comment host the reader menu asks for: this version's CommentActions. */
typealias ChapterCommentHelper = app.comment.model.CommentActions
