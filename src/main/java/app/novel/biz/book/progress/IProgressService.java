package app.novel.biz.book.progress;

/** Keeps read progress and syncs it to the server. */
public interface IProgressService {
    void syncProgress(ProgressInfo info, int position, boolean force, int type, boolean notify);
}
