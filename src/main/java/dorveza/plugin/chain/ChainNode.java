/*
 * Links to the next node through value: setValue sets the link and next returns it, or null at the
 * tail.
 */
package dorveza.plugin.chain;

/**
 * 仅维护一个指向下一个节点的链接，用于组装单向的插件链。
 */
public abstract class ChainNode<T> implements ChainLink<T> {
    public T value;

    @Override
    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public T next() {
        return value;
    }
}
