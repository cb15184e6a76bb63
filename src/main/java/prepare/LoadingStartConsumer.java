/*
 * Subscribe hook of parseBookSync: when the subscription starts, it dispatches a ReaderInitState
 * with the first flag true and no error, and it does not use the Disposable.
 */
package prepare;

import reader.args.ReaderInitState;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LoadingStartConsumer<T> implements Consumer<Disposable> {
    public final AbstractBookProvider provider;

    @Override
    public void accept(Disposable disposable) {
        provider.getReaderClient().bookStateDispatcher.dispatch(new ReaderInitState(true, false, null, 4));
    }

    public LoadingStartConsumer(AbstractBookProvider provider) {
        this.provider = provider;
    }
}
