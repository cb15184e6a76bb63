/*
 * Turns a server cell's video list into a VideoCell model, optionally skipping videos whose ids
 * are already in a caller-supplied set and adding new ids to that set. The shared instance is the
 * only one the class creates. A null or empty list, or a filtered group below the minimum size,
 * yields null instead of a cell.
 */
package app.consent.ui;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell2.VideoCell;
import app.talvetix.model.VideoDataModel;

import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.VideoData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class CellViewConverter {

    public static final CellViewConverter instance = new CellViewConverter();

    // Builds a video cell from the cell's video data; videos already in the set are skipped and newly added ids are recorded
    public final BaseCellModel toCellModel(CellViewData cellView, String requestId, Set<String> set, boolean groupNeedMinVideoCount) {
        Intrinsics.checkNotNullParameter(cellView, "cellView");
        List<VideoData> videoDataList = cellView.videoData;

        // Null and empty lists are treated alike: both fall through to the null return at the end.
        List<VideoData> nonEmptyList = !(videoDataList == null || videoDataList.isEmpty()) ? videoDataList : null;
        if (nonEmptyList != null) {
            List<VideoDataModel> models = new ArrayList<>();
            if (set != null) {
                for (VideoData videoData : nonEmptyList) {
                    // Each kept id is added to the set before the next item is checked, so a
                    // repeated id later in the same list is also dropped.
                    if (!set.contains(videoData.videoID)) {
                        Intrinsics.checkNotNullExpressionValue(videoData, "it");
                        models.add(new VideoDataModel(videoData));
                        String videoId = videoData.videoID;
                        Intrinsics.checkNotNullExpressionValue(videoId, "it.videoID");
                        set.add(videoId);
                    }
                }
            } else {
                for (VideoData videoData : nonEmptyList) {
                    Intrinsics.checkNotNullExpressionValue(videoData, "it");
                    models.add(new VideoDataModel(videoData));
                }
            }
            // Example: 8 videos with 3 ids already in the set leave 5 models, so a group needing
            // the minimum gets null, while the 5 new ids stay recorded in the set.
            if (groupNeedMinVideoCount && models.size() < 6) {
                return null;
            }
            BaseCellModel cellModel = new VideoCell(models, cellView);
            // A missing request id is stored as an empty string rather than null.
            if (requestId == null) {
                requestId = "";
            }
            cellModel.setRequestId(requestId);
            return cellModel;
        }
        return null;
    }
}
