/*
 * Uploads one newly added underline when the network is available, as a single-item add-bookmark
 * request whose reply UploadUnderlineMapper applies to storage. Without network nothing is sent
 * and the temp row stays for the batch sync pass. The request runs in its own chain, so this
 * consumer returns before the upload completes.
 */
package reader.underline;

import app.player.callback.AppUtils;

import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.AddBookmarkRequest;

import common.network.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class UploadUnderlineConsumer<T> implements Consumer<UnderlineData> {
    public static final UploadUnderlineConsumer INSTANCE = new UploadUnderlineConsumer();

    @Override
    public void accept(UnderlineData underlineData) {
        UnderlineData it = underlineData;
        if (NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            UnderlineSyncHelper underlineSyncHelper = UnderlineSyncHelper.INSTANCE;
            AddBookmarkRequest addBookmarkRequest = new AddBookmarkRequest();
            addBookmarkRequest.bookmarkData = AppUtilsKt.singletonListOf(it.toApiBookmarkData());
            AppUtils.getTaskService().addBookmark(addBookmarkRequest).map(new UploadUnderlineMapper<>(it)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadUnderlineSuccessConsumer<>(it), new UploadUnderlineErrorConsumer<>(it));
        }
    }
}
