package app.base.event;

/**
 * app.novel.common.event.EventArgs under the package the store's feed holders import it from.
 */
public class EventArgs extends app.novel.common.event.EventArgs {
}
