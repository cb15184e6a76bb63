/*
 * Marks model types, such as WalletInfo, that TaskStatusProvider's getModel can return.
 */
package alvenix.page.model;

public interface GuideItem {
}
