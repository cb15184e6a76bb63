/*
 * Deletes a batch of underlines, splitting them by needsSync: records without it are removed from
 * the temp table by id, and records with it are kept in the remote table but flagged as deleted.
 * It then emits the batch size, posts the batch on the message bus and, when the network is up,
 * sends the flagged records to the server for deletion, and finally logs every createTime. Without
 * network the flagged rows stay in the remote table, and the sync pass sends whatever
 * findDeletedRemote returns.
 */
package reader.underline;

import app.image.TaggedLogger;

import app.settings.ssconfig.AppUtilsKt;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.db.DBManager;

import common.network.NetworkUtils;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.reader.underline2.UnderlineGroup;

import app.book.shelf.dao.UnderlineDao;
import app.book.db.RemoteUnderline;
import app.book.db.TempUnderline;

public final class DeleteUnderlineOnSubscribe<T> implements SingleOnSubscribe<Integer> {
    public final List<UnderlineData> underlines;

    public DeleteUnderlineOnSubscribe(List<UnderlineData> underlines) {
        this.underlines = underlines;
    }

    @Override
    public final void subscribe(SingleEmitter<Integer> emitter) {
        // needsSync is set on records that received a server bookmark id, so only these have a row
        // in the remote table.
        ArrayList<UnderlineData> syncedUnderlines = new ArrayList<>();
        for (UnderlineData underline : this.underlines) {
            if (underline.needsSync) {
                syncedUnderlines.add(underline);
            }
        }
        ArrayList<RemoteUnderline> remoteUnderlines = new ArrayList<>(AppUtilsKt.collectionSizeOrDefault(syncedUnderlines, 10));
        Iterator<UnderlineData> syncedIterator = syncedUnderlines.iterator();
        while (syncedIterator.hasNext()) {
            remoteUnderlines.add(syncedIterator.next().toLocalUnderline());
        }
        ArrayList<UnderlineData> unsyncedUnderlines = new ArrayList<>();
        for (UnderlineData underline : this.underlines) {
            if (!underline.needsSync) {
                unsyncedUnderlines.add(underline);
            }
        }
        ArrayList<TempUnderline> tempUnderlines = new ArrayList<>(AppUtilsKt.collectionSizeOrDefault(unsyncedUnderlines, 10));
        Iterator<UnderlineData> unsyncedIterator = unsyncedUnderlines.iterator();
        while (unsyncedIterator.hasNext()) {
            tempUnderlines.add(unsyncedIterator.next().toUnderlineModel());
        }
        // The ids come from underlineTempId of each converted model, and an empty group skips the
        // DAO call entirely.
        if (!tempUnderlines.isEmpty()) {
            UnderlineDao userDao = DBManager.Companion.userDao$default(DBManager.Companion, null, 1);
            ArrayList<Long> tempIds = new ArrayList<>(AppUtilsKt.collectionSizeOrDefault(tempUnderlines, 10));
            Iterator<TempUnderline> tempIterator = tempUnderlines.iterator();
            while (tempIterator.hasNext()) {
                tempIds.add(Long.valueOf(tempIterator.next().underlineTempId));
            }
            userDao.deleteTempByIds(tempIds);
        }
        // Remote rows are updated with isDeleted set rather than removed, so the server deletion
        // can still be sent by a later sync pass if the request below is not made now.
        if (!remoteUnderlines.isEmpty()) {
            Iterator<RemoteUnderline> remoteIterator = remoteUnderlines.iterator();
            while (remoteIterator.hasNext()) {
                remoteIterator.next().isDeleted = true;
            }
            DBManager.Companion.userDao$default(DBManager.Companion, null, 1).updateRemote(remoteUnderlines);
        }
        // The count covers both groups and reaches subscribers before the bus post and the server
        // request; for example, two temp records and one remote record emit 3.
        emitter.onSuccess(Integer.valueOf(this.underlines.size()));
        BusProvider.post(new UnderlineGroup(this.underlines));
        // Only the flagged remote records go to the server, because temp records never got a
        // server id.
        if (NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            UnderlineSyncHelper.deleteBookmarksRemote(UnderlineSyncHelper.INSTANCE, remoteUnderlines);
        }
        TaggedLogger taggedLogger = UnderlineSyncHelper.LOGGER;
        StringBuilder builder = new StringBuilder().append("deleteUnderline, underlines: ");
        List<UnderlineData> allUnderlines = this.underlines;
        ArrayList<Long> createTimes = new ArrayList<>(AppUtilsKt.collectionSizeOrDefault(allUnderlines, 10));
        Iterator<UnderlineData> logIterator = allUnderlines.iterator();
        while (logIterator.hasNext()) {
            createTimes.add(Long.valueOf(logIterator.next().createTime));
        }
        // A limit of -1 means the list is never cut short, so the "..." marker is not used;
        // createTimes 5 and 9 are logged as "5,9".
        builder.append(kotlin.collections.CollectionsKt.joinToString(createTimes, ",", "", "", -1, "...", LongToString.INSTANCE));
        taggedLogger.log(4, builder.toString());
    }
}
