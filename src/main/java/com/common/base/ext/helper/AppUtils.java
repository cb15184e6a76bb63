/*
 * Adds static helpers to the inherited AppUtils, and each helper but partitionList forwards to
 * another component. partitionList splits a list into copied pieces. The other helpers create the
 * bookshelf rpc service, read an error code, and query series info and download status.
 */
package com.common.base.ext.helper;

import app.reader.download.DownloadItem;
import app.rpc.RpcService;
import app.rpc.api.BookshelfApi;

import com.fenrivel.novel.feature.download.IDownload;
import com.fenrivel.novel.feature.series.ISeries;

import java.util.ArrayList;
import java.util.List;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {

    /** The list cut into consecutive pieces of at most size elements, e.g. 120 by 50 gives 50, 50, 20. */
    public static <T> List<List<T>> partitionList(List<T> list, int size) {
        List<List<T>> result = new ArrayList<>();
        // size must be positive. With 0, start never advances and the loop does not end. An empty
        // list gives an empty result.
        for (int start = 0; start < list.size(); start += size) {
            // Each piece is copied into a new ArrayList, so it does not stay a subList view of the
            // input.
            result.add(new ArrayList<>(list.subList(start, Math.min(list.size(), start + size))));
        }
        return result;
    }

    public static BookshelfApi bookshelfApi() {
        // Every call asks RpcService for a service; whether it is reused is up to RpcService.
        return RpcService.createService(BookshelfApi.class);
    }

    public static int getErrorCode(Throwable throwable) {
        return app.player.callback.AppUtils.getErrorCode(throwable);
    }

    public static ISeries.SeriesInfo getSeriesConfig(ISeries series) {
        return series.requestSeriesInfo(false, false);
    }

    public static DownloadItem getDownloadTask(IDownload download, String bookId, int genreType) {
        return download.queryDownloadStatus(bookId, genreType, false);
    }
}
