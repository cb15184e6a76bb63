/*
 * Applies the server reply to a single-underline upload. On the limit code it removes the temp
 * row, shows a toast and posts a Divider. Then, for each returned bookmark, it moves the underline
 * from the temp table to the remote table under the server id.
 */
package reader.underline;

import app.image.ScreenUtils;
import app.image.ToastHelper;

import app.settings.ssconfig.AppUtilsKt;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.rpc.model.AddBookmarkResponse;
import com.fenrivel.novel.rpc.model.ApiBookmarkData;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Unit;

import app.reader.underline2.Divider;

public final class UploadUnderlineMapper<T, R> implements Function<AddBookmarkResponse, Unit> {
    public final UnderlineData underline;

    public UploadUnderlineMapper(UnderlineData underlineData) {
        this.underline = underlineData;
    }

    @Override
    public Unit apply(AddBookmarkResponse addBookmarkResponse) throws Exception {
        AddBookmarkResponse response = addBookmarkResponse;
        Unit result = null;
        if (response.code.getValue() == 1300001) {
            ToastHelper.showResToastAsync(ebooks.reader.mytopia.R.string.Underline_tos2);
            DBManager.Companion.userDao$default(DBManager.Companion, null, 1).deleteTempByIds(AppUtilsKt.singletonListOf(Long.valueOf(this.underline.createTime)));
            BusProvider.post(new Divider());
        }
        ScreenUtils.checkResponse(response, false, "bookmarkData");
        List<ApiBookmarkData> bookmarkData = response.bookmarkData;
        if (bookmarkData != null) {
            UnderlineData underline = this.underline;
            for (ApiBookmarkData apiBookmarkData : bookmarkData) {
                // The temp row has to be deleted before createTime is overwritten, because
                // createTime still holds the temp id at this point. Afterwards it holds the server
                // bookmark id, so temp 1700 becomes 88, for example, and needsSync marks the
                // record as stored remotely.
                DBManager.Companion.userDao$default(DBManager.Companion, null, 1).deleteTempByIds(AppUtilsKt.singletonListOf(Long.valueOf(underline.createTime)));
                underline.createTime = apiBookmarkData.bookmarkID;
                underline.needsSync = true;
                DBManager.Companion.userDao$default(DBManager.Companion, null, 1).insertRemote(AppUtilsKt.singletonListOf(underline.toLocalUnderline()));
            }
            result = Unit.INSTANCE;
        }
        return result;
    }
}
