/*
 * Each directory-info response passing through an Rx chain is handed to
 * ScreenUtils.assertRspDataOk, and anything thrown there surfaces through doOnNext as an error on
 * that stream.
 */
package app.comic.catalog.response;

import app.image.ScreenUtils;

import com.fenrivel.novel.rpc.model.GetDirectoryInfoResponse;

import io.reactivex.functions.Consumer;

public final class ResponseChecker<T> implements Consumer<GetDirectoryInfoResponse> {
    public static final ResponseChecker INSTANCE = new ResponseChecker<>();
    /** The same instance under the name the catalog repository reads it by. */
    public static final ResponseChecker instance = INSTANCE;

    @Override
    public final void accept(GetDirectoryInfoResponse getDirectoryInfoResponse) throws Exception {
        ScreenUtils.assertRspDataOk(getDirectoryInfoResponse, false, "data");
    }
}
