/*
 * Pairs a cell's view data, passed to BaseCellModel, with the video models it shows; the list is
 * kept as given, not copied.
 */
package app.talvetix.cell2;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.model.VideoDataModel;

import com.fenrivel.novel.rpc.model.CellViewData;

import java.util.List;

public final class VideoCell extends BaseCellModel {

    public final List<VideoDataModel> videoDataList;

    public VideoCell(List<VideoDataModel> videoDataList, CellViewData cell) {
        super(cell);
        this.videoDataList = videoDataList;
    }
}
