package app.novel.biz.book.shelf.service;

/** Whether audio books opened from the shelf start playing by themselves. */
public interface IAudioAutoPlayController {
    void setAutoPlay(boolean shouldPlay);
}
