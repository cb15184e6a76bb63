package lib.app.novel.reader.comment

/** One chapter's comment count, as the reader menu observes it: this version's CommentCountEvent. */
typealias CommentCount = app.comment.model.CommentCountEvent
