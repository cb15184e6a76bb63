package app.common.ui.widget;

/**
 * app.image.ToastHelper under the package the comic scroll listener imports it from.
 */
public class ToastHelper extends app.image.ToastHelper {
}
