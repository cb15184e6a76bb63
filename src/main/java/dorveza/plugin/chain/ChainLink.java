package dorveza.plugin.chain;

/** 可被 next 串起的节点. */
public interface ChainLink<T> {
    void setValue(T value);

    /**
     * Returns the following link, or null at the tail; ServiceContainer walks this when appending.
     */
    T next();
}
