/*
 * Turns gestures from the comic layout into touch events on the ComicReaderState kept under this
 * instance's state key, so observers of that state can react to them. Each gesture callback writes
 * the click arguments and a fixed event type into the state's shared ComicReaderTouchData,
 * notifies the state's listeners and returns false.
 */
package comic.chapter;

import androidx.annotation.NonNull;

import app.comic.event.ClickArgs;
import app.comic.listener.TouchFilter;
import app.image.TaggedLogger;
import comic.reader.state.ComicReaderState;
import comic.reader.state.ObservableState;
import comic.reader.state.event.ComicReaderTouchData;
import comic.reader.state.event.TouchEventType;

import com.belnevio.comic.lib.view.AbsComicLayout;
import com.fenrivel.novel.feature.comic.provider.UIEventListenerImpl$attachReaderView$1;

public final class ComicUiEventListener implements TouchFilter {
    public static final TaggedLogger LOG = new TaggedLogger("ComicCore-UIEventListenerImpl", 3, false);
    @NonNull
    public final String stateKeyId;

    /**
     * Scroll state changes of the reader's list become touch events of this reader's state.
     */
    public final void attachReaderView(@NonNull AbsComicLayout layout) {
        // A new scroll listener is added on each call, so attaching twice to one layout delivers
        // every scroll change twice.
        layout.getComicRecyclerView().addOnScrollListener(new UIEventListenerImpl$attachReaderView$1(this));
    }

    public ComicUiEventListener(@NonNull String stateKeyId) {
        this.stateKeyId = stateKeyId;
    }

    @Override
    public boolean isSingleTap(@NonNull ClickArgs args) {
        // The state is looked up by stateKeyId on every call, so gestures always go to the state
        // of the reader with that key.
        ObservableState<?> viewState = ComicReaderState.getInstance(stateKeyId).viewState.touchEvent;
        // The same ComicReaderTouchData object is changed in place rather than replaced. Listeners
        // should read it during notifyListeners, since the next gesture overwrites it.
        ComicReaderTouchData value = (ComicReaderTouchData) viewState.value;
        value.clickArgs = args;
        // Each callback maps its gesture to one event type: single tap to MIDDLE_CLICK, double tap
        // to NEXT_CLICK, long press to PREVIOUS_CLICK and scroll touch to LONG_CLICK.
        value.setEventType(TouchEventType.MIDDLE_CLICK);
        viewState.notifyListeners();
        // The result is false whatever the listeners did.
        return false;
    }

    @Override
    public boolean isDoubleTap(@NonNull ClickArgs args) {
        ObservableState<?> viewState = ComicReaderState.getInstance(stateKeyId).viewState.touchEvent;
        ComicReaderTouchData value = (ComicReaderTouchData) viewState.value;
        value.clickArgs = args;
        value.setEventType(TouchEventType.NEXT_CLICK);
        viewState.notifyListeners();
        return false;
    }

    @Override
    public boolean isLongPress(@NonNull ClickArgs args) {
        ObservableState<?> viewState = ComicReaderState.getInstance(stateKeyId).viewState.touchEvent;
        ComicReaderTouchData value = (ComicReaderTouchData) viewState.value;
        value.clickArgs = args;
        value.setEventType(TouchEventType.PREVIOUS_CLICK);
        viewState.notifyListeners();
        return false;
    }

    @Override
    public boolean isScrollTouch(@NonNull ClickArgs args) {
        ObservableState<?> viewState = ComicReaderState.getInstance(stateKeyId).viewState.touchEvent;
        ComicReaderTouchData value = (ComicReaderTouchData) viewState.value;
        value.clickArgs = args;
        value.setEventType(TouchEventType.LONG_CLICK);
        viewState.notifyListeners();
        return false;
    }
}
