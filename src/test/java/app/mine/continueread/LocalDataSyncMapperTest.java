package app.mine.continueread;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.account.AccountManager2;
import app.anim.margin.BookHistoryItem;
import app.book.db.BookProgress;
import app.book.history.entity.BookHistory;
import app.book.model.BookKind;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The continue-reading row of the mine page, merged from the server's books and the local reading history. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataSyncMapperTest {

    /** In the server's order, once the reading history is cleared, the row shows none of the books it showed. */
    @Test
    public void aClearedHistoryLeavesTheRowEmpty() {
        RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        ApiBookInfo book = new ApiBookInfo();
        book.id = "7001";
        ContinueReadModel model = new ContinueReadModel();
        model.serverBooks = List.of(book);
        model.localBooks.add(new BookHistoryItem("7001", BookKind.READ, new BookProgress("7001", BookKind.READ)));
        ContinueReadHelper.modelCache.put(AccountManager2.getInstance().getUserIdString(), model);

        assertTrue(new LocalDataSyncMapper<Object, Object>(0L).apply(List.<BookHistory>of()).blockingGet());

        assertTrue(model.getDisplayList().isEmpty());
    }
}
