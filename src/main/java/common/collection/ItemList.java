package common.collection;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A listener list that may be changed while it is walked: each walk sees the list as it was when
 * the walk began.
 */
public class ItemList<T> extends CopyOnWriteArrayList<T> {
}
