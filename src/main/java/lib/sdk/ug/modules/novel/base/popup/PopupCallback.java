package lib.sdk.ug.modules.novel.base.popup;

/**
 * Told how a popup that IPopupReachService was asked to show went.
 */
public interface PopupCallback {
}
