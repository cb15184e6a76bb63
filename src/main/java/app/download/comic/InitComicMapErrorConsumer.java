package app.download.comic;

import app.image.LogUtils2;

import x.a.f0.g_2;

public final class InitComicMapErrorConsumer<T> implements g_2 {
    public static final InitComicMapErrorConsumer INSTANCE = new InitComicMapErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        // Only logs the error; nothing in the status map is changed here.
        String msg = "[initComicDlModelMap]error with e: " + obj;
        LogUtils2.errorLogAlt("COMIC-Dl-Comic", msg);
    }
}
