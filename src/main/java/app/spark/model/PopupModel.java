package app.spark.model;

/**
 * The data a spark popup view is bound to (PopupView.bindModel).
 */
public class PopupModel {
}
