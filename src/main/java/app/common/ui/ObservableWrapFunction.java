/*
 * flatMap step that wraps each item in Observable.just, so items pass through unchanged.
 */
package app.common.ui;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public class ObservableWrapFunction implements Function {
    public ObservableWrapFunction(LayoutLoader loader) {

    }

    @Override
    public Object apply(Object data) throws Exception {
        return Observable.just(data);
    }
}
