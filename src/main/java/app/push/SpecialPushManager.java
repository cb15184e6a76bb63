/*
 * Caches per-book special-push state in static maps and keeps weakly held listeners that are told
 * when a book's special flag changes. loadSpecialPush2 answers from the cache once a book is
 * marked subscribed; otherwise it fetches over RPC on the io scheduler and records the result.
 * setSpecialPush2 sends the new flag and, on a SUCCESS response that differs from the cached flag,
 * updates the cache and notifies listeners. stateMap is a synchronized map, while each method here
 * that touches listenersMap synchronizes on it, and notification runs over a copy taken under that
 * lock.
 */
package app.push;

import app.account.api.PassportManager;
import app.account.api.SpecialPushMapper;
import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.GetSpecialPushRequest;
import com.fenrivel.novel.rpc.model.SetSpecialPushRequest;
import com.fenrivel.novel.rpc.model.SetSpecialPushResponse;
import com.fenrivel.novel.rpc.model.SpecialPushData;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialPushManager {

    /**
     * Keyed by book id; entries are added by updateState and loadSpecialPush2 and never removed in
     * this class.
     */
    public static Map<String, SpecialPushState> stateMap = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Read or change only while synchronized on this map; listeners are held weakly, so a
     * collected listener is skipped when notifying.
     */
    public static final Map<String, List<WeakReference<SpecialPushListener>>> listenersMap = new LinkedHashMap<>();

    public static final class SpecialPushState {
        public boolean subscribed;
        public boolean special;
        /**
         * bookId is only checked for null and is not stored.
         */
        public SpecialPushState(String bookId, boolean subscribed, boolean special) {
            super();
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            this.subscribed = subscribed;
            this.special = special;
        }
    }

    /**
     * A missing entry is created with subscribed false; an existing entry has only its special
     * flag changed.
     */
    public static final void updateState(SpecialPushManager manager, String bookId, boolean special) {
        Objects.requireNonNull(manager);
        SpecialPushState state = stateMap.get(bookId);
        if (state == null) {
            stateMap.put(bookId, new SpecialPushState(bookId, false, special));
        } else {
            state.special = special;
        }
    }

    /**
     * Scans in order and returns the first reference whose referent equals listener, or null when
     * none matches.
     */
    public final WeakReference<SpecialPushListener> findListenerRef(
            List<? extends WeakReference<SpecialPushListener>> list, SpecialPushListener listener) {
        Object obj;
        Iterator iterator = list.iterator();

        do {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }

            obj = ((WeakReference) iterator.next());
        } while (!Intrinsics.areEqual(((WeakReference)obj).get(), listener));

        return (WeakReference)obj;
    }

    public final Observable<Boolean> loadSpecialPush2(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        SpecialPushState state = stateMap.get(bookId);
        Observable observable;
        // The choice is made when this method is called, not when the returned Observable is
        // subscribed.
        if (state != null ? state.subscribed : false) {
            observable = Observable.create(new SpecialPushSubscriber(bookId));
            Intrinsics.checkNotNullExpressionValue(observable,
                    "bookId: String): Observa\u2026)\n            }\n        }");
        } else {
            Objects.requireNonNull(PassportManager.Companion.getInstance());
            GetSpecialPushRequest request = new GetSpecialPushRequest();
            request.bookId = bookId;
            Observable loaded = AppUtils.getRpcApi().getSpecialPushRxJava(request)
                    .subscribeOn(Schedulers.io())
                    .map(SpecialPushMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(loaded, "getSpecialPushRxJava(req\u2026SpecialPush\n            }");
            // After a fetch the book is marked subscribed so later calls use the cache. Example:
            // with no entry for "b1", an entry is created as subscribed true and special false,
            // then special becomes the fetched value.
            observable = loaded.map(new Function<Boolean, Boolean>() {
                @Override
                public Boolean apply(Boolean subscribed) {
                    Intrinsics.checkNotNullParameter(subscribed, "it");
                    SpecialPushState current = stateMap.get(bookId);
                    if (current == null) {
                        stateMap.put(bookId, new SpecialPushState(bookId, true, false));
                    } else {
                        current.subscribed = true;
                    }
                    stateMap.get(bookId);
                    updateState(SpecialPushManager.this, bookId, subscribed);
                    return subscribed;
                }
            });
            Intrinsics.checkNotNullExpressionValue(observable, "fun loadSpecialPush(book\u2026        }\n        }\n    }");
        }
        return observable;
    }

    public final void addListener(String bookId, SpecialPushListener listener) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Map<String, List<WeakReference<SpecialPushListener>>> listeners = listenersMap;
        synchronized (listenersMap) {
            // Creates the book's list on the first add; a listener already present is not added
            // again.
            if (!listeners.containsKey(bookId)) {
                listeners.put(bookId, new ArrayList<>());
            }

            List list = listeners.get(bookId);
            if (list != null && this.findListenerRef(list, listener) == null) {
                list.add(new WeakReference(listener));
            }
        }

    }

    public final Observable<SetSpecialPushResponse> setSpecialPush2(String bookId,
            final boolean special) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Objects.requireNonNull(PassportManager.Companion.getInstance());
        SetSpecialPushRequest request = new SetSpecialPushRequest();
        SpecialPushData data = new SpecialPushData();
        request.data = data;
        data.bookId = bookId;
        data.isSpecialPush = special;
        Observable requested = AppUtils.getRpcApi().setSpecialPushRxJava(request).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(requested, "setSpecialPushRxJava(req\u2026scribeOn(Schedulers.io())");

        Observable result = requested.map(new Function<SetSpecialPushResponse, SetSpecialPushResponse>() {

            @Override
            public SetSpecialPushResponse apply(SetSpecialPushResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // On any other code, the cache and listeners are left alone and the response is
                // still passed on.
                if (it.code == ApiErrorCode.SUCCESS) {
                    SpecialPushState state = stateMap.get(bookId);
                    // A missing entry counts as false, so setting false for an unknown book
                    // neither creates an entry nor notifies anyone.
                    boolean current = state != null ? state.special : false;

                    if (current != special) {
                        updateState(SpecialPushManager.this, bookId, special);
                        List<WeakReference<SpecialPushListener>> listeners;
                        synchronized (listenersMap) {
                            List<WeakReference<SpecialPushListener>> registered = listenersMap.get(bookId);
                            // The copy lets callbacks run outside the lock, so a listener may add
                            // or remove listeners while being notified.
                            listeners = registered != null ? new ArrayList<>(registered) : null;
                        }
                        if (listeners != null) {
                            for (WeakReference<SpecialPushListener> reference : listeners) {
                                SpecialPushListener listener = reference.get();
                                if (listener != null) {
                                    // Runs on whatever thread delivers the RPC response to this
                                    // map step.
                                    listener.onSpecialPushChanged(special);
                                }
                            }
                        }
                    }
                }

                return it;
            }
        });
        Intrinsics.checkNotNullExpressionValue(result, "fun setSpecialPush(bookI\u2026       it\n        }\n    }");
        return result;
    }

    public final void removeListener(String bookId, SpecialPushListener listener) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Map<String, List<WeakReference<SpecialPushListener>>> listenersByBook = listenersMap;
        synchronized (listenersMap) {
            // If the listener is not registered, the found reference is null and the remove call
            // changes nothing; a list that becomes empty is dropped from the map.
            if (listenersByBook.containsKey(bookId)) {
                List<WeakReference<SpecialPushListener>> listeners = listenersByBook.get(bookId);
                if (listeners != null) {
                    WeakReference<SpecialPushListener> reference = this.findListenerRef(listeners, listener);
                    listeners.remove(reference);
                    if (listeners.isEmpty()) {
                        listenersByBook.remove(bookId);
                    }
                }

            }
        }
    }

    public interface SpecialPushListener {

        void onSpecialPushChanged(boolean special);
    }
}
