/*
 * Error callback for LayoutLoader's subscription: whatever error arrives, it switches the loader's
 * layout to the error state, from which a retry click starts a new load.
 */
package app.common.ui;

import com.fenrivel.baselib.widget.CommonLayout;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer {

    public final LayoutLoader loader;

    public ErrorConsumer(LayoutLoader loader) {

        this.loader = loader;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        // status 3 is the error state
        loader.layout.setStatus(3);
    }
}
