package novel.stats.core.applog.event;

/**
 * One page-end event: the page's class name and how long it was shown, in whole seconds.
 */
public final class PageDuration {
    public String pageName;
    public int duration;
}
