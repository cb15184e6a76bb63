/*
 * Base ComicClientCallback that remembers the bound reader and its provider's comic id for
 * subclasses. The page-state and catalog hooks here only null-check their argument, and subclasses
 * overriding bindClient must call super to keep both fields filled.
 */
package app.comic.frame;

import androidx.annotation.CallSuper;

import app.comic.ComicReader;
import app.comic.event.ChapterChangedArgs;
import app.comic.event.PageChangedArgs;
import app.comic.frame.callback.ComicClientCallback;
import app.comic.loader.BaseComicLoader;

import kotlin.jvm.internal.Intrinsics;

public class ComicClientHolder implements ComicClientCallback {
    public ComicReader comicClient;
    public String chapterId;

    @Override
    public void onRelease() {
        comicClient = null;
    }

    @Override
    @CallSuper
    public void bindClient(ComicReader vm) {
        Intrinsics.checkNotNullParameter(vm, "comicClient");
        comicClient = vm;
        // chapterId receives the provider's comicId and is null when the reader has no
        // comicProvider; onRelease clears only comicClient, so chapterId keeps its last value.
        BaseComicLoader recordable = comicClient != null ? comicClient.comicProvider : null;
        chapterId = recordable != null ? recordable.comicId : null;
    }

    @Override
    public void onStateChanged(PageChangedArgs args) {
        Intrinsics.checkNotNullParameter(args, "args");
    }

    @Override
    public void onCatalogReady(ChapterChangedArgs args) {
        Intrinsics.checkNotNullParameter(args, "args");
    }
}
