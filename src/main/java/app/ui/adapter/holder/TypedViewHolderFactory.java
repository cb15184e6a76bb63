package app.ui.adapter.holder;

/**
 * <p>
 * {@link ViewHolderFactory} 的一种，只是含有类型信息的。
 */
public interface TypedViewHolderFactory<T> extends ViewHolderFactory<T> {

    /**
     * Data class whose items this factory's holders bind.
     */
    Class<?> getType();
}
