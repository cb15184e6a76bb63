package app.core.novel.settings.experiment;

import com.google.gson.annotations.SerializedName;

/**
 * The "book_end_optimization_v210" experiment: its group value, 0 until set.
 */
public final class BookEndRecommendOptimizeExperiment {
    @SerializedName("value")
    public int value;
}
