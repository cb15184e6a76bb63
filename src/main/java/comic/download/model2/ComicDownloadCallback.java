/*
 * Book-level notices: a batch of changed ids, or one book's updated model.
 */
package comic.download.model2;

public interface ComicDownloadCallback {
    void onChaptersUpdated(String[] ids);

    void onModelChanged(String id, ComicBookDlModel model);
}
