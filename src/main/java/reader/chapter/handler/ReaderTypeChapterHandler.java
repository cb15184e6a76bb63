/*
 * Routes each chapter change to a handler that createHandler builds for the book's current reader
 * type. It keeps one handler per type and rebuilds it when the type reported for the client's book
 * id changes. Subclasses decide which BaseChapterHandler each type gets.
 */
package reader.chapter.handler;

import reader.ReaderClient;
import reader.args.ChapterChangedArgs;

import app.share.util.ShareUtils;
import app.util2.AppUtils;

import kotlin.Pair;

/**
 * 这是一个章节监听分发中心，handle方法回调时，将会根据readerType来决定使用哪个handler处理章节切换
 * handle方法在每种readerType下是单例，因readerType发生变化会造成handler的单例重新创建
 */
public abstract class ReaderTypeChapterHandler implements ChapterHandler {
    public Pair<Integer, ? extends BaseChapterHandler> handlerPair;

    @Override
    public void handle(ChapterChangedArgs args) {
        ReaderClient readerClient = args.reader;
        int readerType = readerClient.readerTypeResolver.resolveReaderType(readerClient.book.bookId);
        // A null pair or a different type (e.g. 1, then 2) creates a new handler, while the same
        // type reuses the cached one.
        if (handlerPair == null || handlerPair.getFirst() != readerType) {
            if (handlerPair != null) {
                ShareUtils.logReaderDebug(new StringBuilder().append("change chapter handler")
                        .append("因readerType变化发生变更，old readerType=").append(handlerPair.getFirst())
                        .append(", new readerType=").append(readerType).toString());
            } else {
                ShareUtils.logReaderDebug(AppUtils.concatInt("change chapter handler触发初始化, readerType=", readerType));
            }
            handlerPair = new Pair<>(readerType, createHandler(readerClient));
        }
        handlerPair.getSecond().handle(args);
    }

    public abstract BaseChapterHandler createHandler(ReaderClient readerClient);
}
