package hybrid.kit.spark.runtime.service;

/** Told of the title and address of the page a Spark view shows. */
public interface TitleListener {
    void onTitleChanged(String title);

    void onUrlChanged(String url);
}
