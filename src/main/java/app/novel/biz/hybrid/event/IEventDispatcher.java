package app.novel.biz.hybrid.event;

/** Hands events from native code to the hybrid pages. */
public interface IEventDispatcher {
}
