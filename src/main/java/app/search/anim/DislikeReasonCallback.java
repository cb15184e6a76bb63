/*
 * Runs when the user picks a dislike reason for a book in a horizontally scrolling search card. It
 * sends a book_dislike event with the book id and genre to each registered card listener that is
 * still reachable. It then removes the book at the stored position from the holder's book list and
 * its HorizonDragRvAdapter, and lets the holder insert into the adapter and refresh. Next it
 * notifies mall cards, and last it passes the chosen reason to the caller's callback. Any
 * exception, including checked JSON errors, is rethrown unchanged.
 */
package app.search.anim;

import androidx.recyclerview.widget.RecyclerView;

import app.book.model.ItemDataModel;
import app.lynx.card.CardEventListener;
import app.lynx.card.CardRegistry;

import com.fenrivel.novel.pages.talvetix.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.pages.search.holder.AbsSearchBookCardHolder;
import com.fenrivel.novel.rpc.model.BookDislikeReason;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DislikeReasonCallback extends Lambda implements Function1 {
    public final AbsSearchBookCardHolder holder;
    public final ItemDataModel data;
    public final int position;
    public final Function1<BookDislikeReason, Unit> callback;

    @Override
    public Object invoke(Object value) {
        try {
            BookDislikeReason option = (BookDislikeReason) value;
            CardRegistry cardRegistry = CardRegistry.INSTANCE;
            JSONObject data = new JSONObject();
            ItemDataModel itemData = this.data;
            data.put("book_id", itemData.bookId);
            // The genre is narrowed to a short before it is stored, so values outside the short
            // range wrap around: 70000 is stored as 4464.
            data.put("genre", Short.valueOf((short) itemData.genre));
                    Intrinsics.checkNotNullParameter("book_dislike", "eventName");
            // Listeners are held weakly, and an entry whose listener has been collected is skipped
            // rather than removed from the registry.
            for (WeakReference<CardEventListener> weakReference : CardRegistry.cardListeners.values()) {
                String event = "book_dislike";
                CardEventListener cardEventListener = weakReference.get();
                if (cardEventListener != null) {
                    cardEventListener.onEvent(event, data);
                }
            }
            AbsSearchBookCardHolder holder = this.holder;
            String bookId = itemData.bookId;
            int position = this.position;
            Objects.requireNonNull(holder);
            RecyclerView recyclerView;
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter(itemData, "data");
            recyclerView = holder.getRecyclerView();
            HorizonDragRvAdapter horizonDragRvAdapter = null;
            if (recyclerView != null) {
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                if (adapter instanceof HorizonDragRvAdapter) {
                    horizonDragRvAdapter = (HorizonDragRvAdapter) adapter;
                }
                if (horizonDragRvAdapter != null) {
                    List bookList = holder.getBookList();
                    // The list entry is removed only when the position is below the list's size. A
                    // null list or an out-of-range position skips this step but still runs the
                    // adapter removal below.
                    if (bookList != null && position < bookList.size()) {
                        bookList.remove(position);
                    }
                    horizonDragRvAdapter.removeItem(position);
                    // These calls come only after the removal, so the holder sees the shortened
                    // contents both when it adds to the adapter and when onListChanged runs.
                    holder.insertBookIntoAdapter(horizonDragRvAdapter);
                    holder.onListChanged();
                }
            }
            AbsMallBookCardHolder.Companion.notifyDislike("reason_dislike_book", this.data.bookId);
            // The caller's callback runs last, after every registry and view update above has
            // finished.
            this.callback.invoke(option);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public DislikeReasonCallback(AbsSearchBookCardHolder holder, ItemDataModel data, int position, Function1<BookDislikeReason, Unit> callback) {
        super(1);
        this.holder = holder;
        this.data = data;
        this.position = position;
        this.callback = callback;
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
