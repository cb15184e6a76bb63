/*
 * Replaces each incoming value with an Observable that uploads the offline shelf for the given
 * user and emits the uploaded draft list once. The upload runs only when that Observable is
 * subscribed.
 */
package b.t.b.b0.g.j.bookshelfsync;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleCreate;

public final class UploadOffBookshelfMapper<T, R> implements Function {
   public final BookShelfManager manager;
   public final String userId;

   public UploadOffBookshelfMapper(BookShelfManager manager, String userId) {
      this.manager = manager;
      this.userId = userId;
   }

   @Override
   public Object apply(Object value) {
      BookShelfManager manager = this.manager;
      String userId = this.userId;
      // Books stored under user id "0" are uploaded for this user.
      UploadOffBookshelfEmitter upload = new UploadOffBookshelfEmitter(userId, "0", manager);
      // SingleCreate defers the database walk and sync to subscribe time.
      Single single = new SingleCreate(upload);
      return single.toObservable();
   }
}
