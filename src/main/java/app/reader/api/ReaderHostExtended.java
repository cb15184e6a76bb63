package app.reader.api;

import reader.page.data.PageData;
import reader.transition.BaseOptions;

/**
 * A host that also receives page lifecycle calls and manages page listeners keyed by BaseOptions.
 */
public interface ReaderHostExtended extends ReaderHost {
    void setPageVisible(String pageId, boolean enable);

    void onPageChange(String pageId);

    void onPageSelect(String pageId);

    void onPageRequest(String pageId);

    void onPageUpdate(String momId, String itemId);

    void onPageRemove(String momId,String itemId);

    void addListener(BaseOptions baseOptions);

    void removeListener(BaseOptions baseOptions);

    void setPageEnabled(String pageId, boolean enable);

    void setPageData(PageData progressData);
}
