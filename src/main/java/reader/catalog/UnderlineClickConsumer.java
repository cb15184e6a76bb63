/*
 * RxJava consumer that forwards each emission, whatever its value, as a click on the panel's sort
 * text to the underline click listener.
 */
package reader.catalog;

import io.reactivex.functions.Consumer;

public final class UnderlineClickConsumer<T> implements Consumer<Object> {
    public final UnderlineClickListener listener;
    public final CatalogPanel target;

    @Override
    public final void accept(Object it) {
        listener.onClick(target.sortText);
    }

    public UnderlineClickConsumer(UnderlineClickListener listener, CatalogPanel target) {
        this.listener = listener;
        this.target = target;
    }
}
