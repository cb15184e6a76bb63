/*
 * Listener that maps a reader init-state event onto the layout's lifecycle: loading calls
 * onReaderDestroy, success marks it ready, and anything else reports the state's throwable as a
 * layout error.
 */
package reader.draw.listener;

import androidx.annotation.NonNull;

import app.reader.dispatch.Listener;
import reader.args.ReaderInitState;

import com.belnevio.reader.lib.drawlevel.view.AbsReaderLayout;

public class ReaderStateHandler implements Listener {

    public final AbsReaderLayout layout;

    public ReaderStateHandler(AbsReaderLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onEvent(@NonNull Object event) {
        ReaderInitState state = (ReaderInitState) event;
        // isLoading is checked first, so a state that is loading and also marked successful still
        // calls onReaderDestroy.
        if (state.isLoading) {
            layout.onReaderDestroy();
        } else if (state.isInitSuccess) {
            layout.onReaderReady();
        } else {
            layout.onLayoutError(state.throwable);
        }

    }
}
