package app.spark.lifecycle;

/**
 * The settings of one popup that a SparkPopupController hands out (primary or secondary).
 */
public class PopupConfig {
}
