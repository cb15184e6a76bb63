/*
 * Fans player events out to the registered PlayEventListeners. Each dispatch method locks the
 * shared listeners list, walks it, skips null entries and calls one callback on each listener. All
 * of them except dispatchSeek first compare two reads of PlayManager's list id with
 * TextUtils.equals. Status and bitrate dispatches are deduplicated through the static errorCode
 * and errorSubCode fields, which remember the last value sent, so a value equal to the last one
 * reaches no listener.
 */
package player.intercept;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Objects;

import common.collection.ItemList;
import app.play.manager.PlayManager;
import app.play.manager.player.Player;
import app.play.address.PlayAddressResponse;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerListenerDispatcher {
    public static final PlayerListenerDispatcher instance = null;
    /**
     * Serves as the lock for every dispatch method, so two dispatches never walk it at the same
     * time.
     */
    public static final ItemList<PlayEventListener> listeners = new ItemList<>();
    /**
     * Last play state sent by dispatchStatusChanged. Because it starts at 101, a first state of
     * 101 is not dispatched.
     */
    public static int errorCode = 101;
    /**
     * Last video quality sent by dispatchBitrateChanged. Because it starts at 301, a first quality
     * of 301 is not dispatched.
     */
    public static int errorSubCode = 301;

    public static final void dispatchPlayAddress(PlayAddressResponse respOfPlayAddress) {
        // A null response throws here, before the lock is taken or any listener is called.
        Intrinsics.checkParameterIsNotNull(respOfPlayAddress, "respOfPlayAddress");
        synchronized(listeners) {
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                // Listeners are called while the lock is held, so a slow callback delays every
                // other thread that synchronizes on listeners.
                PlayEventListener l = (PlayEventListener)iterator.next();
                if (l != null) {
                    PlayManagerBase manager = PlayManager.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(manager, "PlayManager.getInstance()");
                    String listId = ((PlayManager)manager).getListId();
                    Objects.requireNonNull(l);
                    // TextUtils.equals is null-safe and treats two null ids as equal, so a missing
                    // list id does not block delivery.
                    if (TextUtils.equals(listId, ((PlayManager)PlayManager.getInstance()).getListId())) {
                        l.onPlayAddressResponse(respOfPlayAddress);
                    }
                }
            }

        }
    }

    /**
     * Both urls are passed on as given; neither is checked for null.
     */
    public static final void dispatchPlayInfo(String url, String backupUrl) {
        synchronized(listeners) {
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                PlayEventListener l = (PlayEventListener)iterator.next();
                if (l != null) {
                    PlayManagerBase manager = PlayManager.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(manager, "PlayManager.getInstance()");
                    String listId = ((PlayManager)manager).getListId();
                    Objects.requireNonNull(l);
                    if (TextUtils.equals(listId, ((PlayManager)PlayManager.getInstance()).getListId())) {
                        l.onPlayUrlChanged(url, backupUrl);
                    }
                }
            }

        }
    }

    /**
     * There is no deduplication here, so each error reaches onPlayError with its arguments
     * unchanged.
     */
    public static final void dispatchError(Player playInfo, int what, String message) {
        synchronized(listeners) {
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                PlayEventListener l = (PlayEventListener)iterator.next();
                if (l != null) {
                    PlayManagerBase manager = PlayManager.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(manager, "PlayManager.getInstance()");
                    String listId = ((PlayManager)manager).getListId();
                    Objects.requireNonNull(l);
                    if (TextUtils.equals(listId, ((PlayManager)PlayManager.getInstance()).getListId())) {
                        l.onPlayError(playInfo, what, message);
                    }
                }
            }

        }
    }

    public static final void dispatchLoading(boolean isLoading) {
        synchronized(listeners) {
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                PlayEventListener l = (PlayEventListener)iterator.next();
                if (l != null) {
                    PlayManagerBase manager = PlayManager.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(manager, "PlayManager.getInstance()");
                    String listId = ((PlayManager)manager).getListId();
                    Objects.requireNonNull(l);
                    if (TextUtils.equals(listId, ((PlayManager)PlayManager.getInstance()).getListId())) {
                        l.onLoadingChanged(isLoading);
                    }
                }
            }

        }
    }

    // Dispatches only when the state differs from the last one dispatched.
    public static final void dispatchStatusChanged(Player playInfo, int playerPlayState) {
        // Worked example: with errorCode at 101, the states 3, 3, 5 dispatch 3, skip the repeat,
        // then dispatch 5, which leaves errorCode at 5.
        if (playerPlayState != errorCode) {
            // The state is recorded before listeners run, so a listener that dispatches the same
            // state again is suppressed.
            errorCode = playerPlayState;
            synchronized(listeners) {
                Iterator iterator = listeners.iterator();

                while(iterator.hasNext()) {
                    PlayEventListener l = (PlayEventListener)iterator.next();
                    if (l != null) {
                        PlayManagerBase manager = PlayManager.getInstance();
                        Intrinsics.checkExpressionValueIsNotNull(manager, "PlayManager.getInstance()");
                        String listId = ((PlayManager)manager).getListId();
                        Objects.requireNonNull(l);
                        if (TextUtils.equals(listId, ((PlayManager)PlayManager.getInstance()).getListId())) {
                            l.onStatusChanged(playInfo, playerPlayState);
                        }
                    }
                }

            }
        }
    }

    /**
     * Position and second may be null and are passed through as given.
     */
    public static final void dispatchSeek(Integer position, Integer second) {
        synchronized(listeners) {
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                PlayEventListener l = (PlayEventListener)iterator.next();
                if (l != null) {
                    l.onPlayPositionChanged(position, second);
                }
            }

        }
    }

    /**
     * There is no deduplication here; the same size is sent every time it is dispatched.
     */
    public static final void dispatchVideoSize(int width, int height) {
        synchronized(listeners) {
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                PlayEventListener l = (PlayEventListener)iterator.next();
                if (l != null) {
                    PlayManagerBase manager = PlayManager.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(manager, "PlayManager.getInstance()");
                    String listId = ((PlayManager)manager).getListId();
                    Objects.requireNonNull(l);
                    if (TextUtils.equals(listId, ((PlayManager)PlayManager.getInstance()).getListId())) {
                        l.onVideoSizeChanged(width, height);
                    }
                }
            }

        }
    }

    // Dispatches only when the quality differs from the last one dispatched.
    public static final void dispatchBitrateChanged(Player playInfo, int videoQuality) {
        // For example, starting from 301, the qualities 2, 4, 4 dispatch 2 and 4 once each, and
        // errorSubCode ends at 4.
        if (videoQuality != errorSubCode) {
            // Set before any listener runs, in the same way as errorCode in dispatchStatusChanged.
            errorSubCode = videoQuality;
            synchronized(listeners) {
                Iterator iterator = listeners.iterator();

                while(iterator.hasNext()) {
                    PlayEventListener l = (PlayEventListener)iterator.next();
                    if (l != null) {
                        PlayManagerBase manager = PlayManager.getInstance();
                        Intrinsics.checkExpressionValueIsNotNull(manager, "PlayManager.getInstance()");
                        String listId = ((PlayManager)manager).getListId();
                        Objects.requireNonNull(l);
                        if (TextUtils.equals(listId, ((PlayManager)PlayManager.getInstance()).getListId())) {
                            l.onBitrateChanged(playInfo, videoQuality);
                        }
                    }
                }

            }
        }
    }

}
