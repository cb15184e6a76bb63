/*
 * Chapter-level notices per book id: a changed chapter list, a failure, or one chapter's new
 * model.
 */
package comic.download.model2;

import java.util.List;

public interface ComicDownloadListener {
    void onChapterListChanged(String id, List<String> chapterIds);

    void onError(String id, Throwable error);

    void onModelUpdate(String id, ComicChapterDlModel model);
}
