/*
 * Success callback for LayoutLoader's subscription: for every emitted item it switches the
 * loader's layout to the content state, without reading the item.
 */
package app.common.ui;

import com.fenrivel.baselib.widget.CommonLayout;

import io.reactivex.functions.Consumer;

/**
 * CommonLayout状态设置复用类对象
 */
public class SuccessConsumer implements Consumer {

    public final LayoutLoader loader;

    public SuccessConsumer(LayoutLoader loader) {

        this.loader = loader;
    }

    @Override
    public void accept(Object data) throws Exception {
        // status 2 shows the loaded content
        loader.layout.setStatus(2);
    }
}
