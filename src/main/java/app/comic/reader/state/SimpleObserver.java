package app.comic.reader.state;

import comic.reader.state.Observer2;

/**
 * An Observer2 of one reader state event, to be attached with ObservableState.addListener.
 */
public abstract class SimpleObserver<T> implements Observer2<T> {
}
