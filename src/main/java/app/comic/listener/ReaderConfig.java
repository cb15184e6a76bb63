package app.comic.listener;

/**
 * The reader settings as ComicReaderConfig names them: ReaderSettings itself, with its Listener.
 */
public interface ReaderConfig extends ReaderSettings {
}
