/*
 * Turns one server VideoData into the fields a video card reads: a never-null id and thumbnail
 * URL, a VideoModel built from the JSON model string, a book item for every book, and a card
 * colour chosen from the hue of the thumbnail colour. A parse failure at any step is logged and
 * leaves a default in place, so the constructor finishes for any input.
 */
package app.talvetix.model;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import app.book.model.ItemDataModel;
import app.book.model.SerializableBase;
import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;

import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.VideoData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class VideoDataModel extends SerializableBase {

    /**
     * One ItemDataModel per ApiBookInfo, in list order; empty when the server sends no book list.
     */
    public final List<ItemDataModel> bookItems;

    public final VideoModel videoModel;
    /**
     * Not the raw server colour but a fixed pastel hex picked from its hue, or "#666666".
     */
    public final String thumbColor;

    public final String thumbUrl;
    public final String videoId;
    /** Whether the book card of this video was reported as shown. */
    public boolean shown;

    /** The books of the video, under the name the video card reads. */
    public final List<ItemDataModel> getCellBookInfos() {
        return bookItems;
    }

    /** The card colour worked out from the thumbnail colour, under the name the video card reads. */
    public final String getBackgroundColor() {
        return thumbColor;
    }

    public VideoDataModel(VideoData data) {
        this.bookItems = new ArrayList<>();
        String id = data.videoID;
        // A null server id becomes "", so videoId is never null.
        this.videoId = id == null ? "" : id;
        String modelString = data.videoModel;
        if (modelString == null) {
            modelString = "";
        }
        VideoRef videoRef = new VideoRef();
        try {
            // A null model string becomes "", which JSONObject rejects; the error is logged and an
            // unfilled VideoRef is still set on the model.
            videoRef.extractFields(new JSONObject(modelString));
        } catch (Throwable e) {
            LogUtils2.errorLogThrowable("VideoModelUtils", "parseVideoModel error: ", e);
        }
        VideoModel model = new VideoModel();
        model.setVideoRef(videoRef);
        this.videoModel = model;
        Iterable<ApiBookInfo> iterable = data.bookInfoList;
        if (iterable != null) {
            for (ApiBookInfo apiBookInfo : iterable) {
                this.bookItems.add(new ItemDataModel(apiBookInfo, null));
            }
        }
        float[] hsl = null;
        String color = data.thumbColor;
        // Kept when the colour is missing, its HSL conversion fails, its saturation is zero, or
        // its hue falls outside every band below.
        String colorHex = "#666666";
        try {
            if (!(color == null || color.length() == 0)) {
                int parsedColor;
                try {
                    // Adds the missing "#" so a bare hex such as "FF8800" parses as "#FF8800"; an
                    // unparseable string falls back to a fixed colour constant.
                    parsedColor = color.length() > 0 && color.charAt(0) != '#'
                            ? Color.parseColor("#" + color) : Color.parseColor(color);
                } catch (Throwable e) {
                    parsedColor = Color.parseColor("#0A000000");
                }
                try {
                    float[] values = new float[3];
                    // Fills values with hue in degrees (0–360), then saturation and lightness
                    // (0–1).
                    ColorUtils.colorToHSL(parsedColor, values);
                    hsl = values;
                } catch (Throwable e) {
                    LogUtils2.errorLog("NovelColorUtils", "", e);
                }
                Float hue = hsl != null ? AppUtilsKt.getOrNullFloat(hsl, 0) : null;
                // A missing hue counts as 0, which no band covers.
                float floatValue = hue != null ? hue.floatValue() : 0.0f;
                Float saturation = hsl != null ? AppUtilsKt.getOrNullFloat(hsl, 1) : null;
                // grey saturation keeps the default; otherwise the hue picks a pastel tone
                if ((saturation != null ? saturation.floatValue() : 0.0f) != 0.0f) {
                    double d = floatValue;
                    // The bands are 30 degrees wide with whole-number bounds, so hue 200 picks
                    // "#ADC4CC", while hue 0 or a hue such as 30.5 between two bands keeps
                    // "#666666".
                    if (1.0d <= d && d <= 30.0d) {
                        colorHex = "#ECD6C9";
                    } else if (31.0d <= d && d <= 60.0d) {
                        colorHex = "#E5E1D3";
                    } else if (61.0d <= d && d <= 90.0d) {
                        colorHex = "#DFE5CA";
                    } else if (91.0d <= d && d <= 120.0d) {
                        colorHex = "#C8D9C3";
                    } else if (121.0d <= d && d <= 150.0d) {
                        colorHex = "#C7DDCC";
                    } else if (151.0d <= d && d <= 180.0d) {
                        colorHex = "#C3DAD4";
                    } else if (181.0d <= d && d <= 210.0d) {
                        colorHex = "#ADC4CC";
                    } else if (211.0d <= d && d <= 240.0d) {
                        colorHex = "#B5BDD2";
                    } else if (241.0d <= d && d <= 270.0d) {
                        colorHex = "#BAB5C9";
                    } else if (271.0d <= d && d <= 300.0d) {
                        colorHex = "#C9C2CC";
                    } else if (301.0d <= d && d <= 330.0d) {
                        colorHex = "#CCC2C9";
                    } else if (331.0d <= d && d <= 360.0d) {
                        colorHex = "#C8BABD";
                    }
                }
            }
        } catch (Throwable e) {
            // Any other failure while working out the colour leaves the value picked so far.
            LogUtils2.errorLog("VideoModelUtils", "", e);
        }
        this.thumbColor = colorHex;
        String url = data.thumbUrl;
        // A null URL becomes "", so thumbUrl is never null.
        this.thumbUrl = url != null ? url : "";
    }
}
