package app.core.base.event;

/**
 * app.novel.common.event.EventArgs under the package the store page imports it from.
 */
public class EventArgs extends app.novel.common.event.EventArgs {
}
