/*
 * Wraps survey tags into CategoryTag objects, splits them into recommended and other lists, and
 * sends the user's selection to the server. The constructor marks the first five tags as both
 * selected and committed. The dialog flips selected on these shared objects, and submitPreferences
 * reads them to build the request and an analytics event. Responses pass through
 * SetRecordInfoMapper; a failure goes to SubmitErrorHandler for one retry, and success records the
 * commit in CollectPreferences before calling back with true.
 */
package app.ui.anim;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell2.ColumnCellModel;
import app.player.callback.AppUtils;
import app.report2.ReportManager;
import app.storage.SharedPrefsUtils;
import analytics.event.Params;

import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.SetRecordInfoRequest;
import com.fenrivel.novel.rpc.model.SetRecordInfoResponse;
import com.fenrivel.novel.rpc.model.SurveyInfoStruct;
import com.fenrivel.novel.rpc.model.TagData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryPreferenceModel extends BaseCellModel {
    /**
     * Every tag, in survey order; topTags and otherTags hold these same objects, not copies.
     */
    public final List<CategoryTag> allTags;
    public final int allTagCount;
    public final ColumnCellModel cellEngine;
    public final CellViewData cellData;
    public final List<CategoryTag> otherTags;
    public final List<CategoryTag> topTags;

    public CategoryPreferenceModel(CellViewData cellViewData, ColumnCellModel columnCellModel, SurveyInfoStruct surveyInfoStruct) {
        super(null);
        Intrinsics.checkNotNullParameter(surveyInfoStruct, "surveyInfo");
        this.cellEngine = columnCellModel;
        this.cellData = cellViewData;
        setCellEngName("category_preference");
        // Each tag starts unselected, and its measuredWidth starts at -1 until the dialog measures
        // it.
        ArrayList<CategoryTag> tags = new ArrayList<>();
        for (TagData tagData : surveyInfoStruct.surveyTags) {
            tags.add(new CategoryTag(false, tagData));
        }
        this.allTags = tags;
        this.allTagCount = tags.size();
        // The first five tags (or all, if fewer) are recommended and preselected
        List<CategoryTag> recommended = CollectionsKt.toMutableList(this.allTagCount >= 5 ? tags.subList(0, 5) : tags.subList(0, this.allTagCount));
        // Setting focus as well makes these count as the committed selection, so the dialog
        // constructor's reset keeps them selected.
        Iterator<CategoryTag> it = recommended.iterator();
        while (it.hasNext()) {
            CategoryTag categoryTag = it.next();
            categoryTag.selected = true;
            categoryTag.focus = true;
        }
        this.topTags = recommended;
        ArrayList<CategoryTag> others = new ArrayList<>();
        others.addAll(tags);
        // removeAll leaves the tags beyond the first five: with 8 tags that is indices 5 to 7, and
        // with 3 tags the list ends up empty.
        others.removeAll(this.topTags);
        Iterator<CategoryTag> it2 = others.iterator();
        while (it2.hasNext()) {
            // Other tags start unselected; their focus keeps the value copied from the survey
            // data.
            it2.next().selected = false;
        }
        this.otherTags = others;
    }

    /**
     * Joins with commas and no trailing comma: [a, b] gives a,b, and an empty list gives an empty
     * string.
     */
    public final String joinNames(List<String> list) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String joined = sb.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "sb.toString()");
        return joined;
    }

    /**
     * isRetry is false for a user's save and true for the single automatic retry; callback gets
     * true on success, or false once the retry also fails.
     */
    public final void submitPreferences(boolean isRetry, final Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        SetRecordInfoRequest setRecordInfoRequest = new SetRecordInfoRequest();
        ArrayList<String> selectedIds = new ArrayList<>();
        ArrayList<String> selectedNames = new ArrayList<>();
        ArrayList<String> clickedRecommendNames = new ArrayList<>();
        ArrayList<String> notClickedRecommendNames = new ArrayList<>();
        // Ids and English names of the selected tags only, in allTags order.
        for (CategoryTag categoryTag : this.allTags) {
            if (categoryTag.selected) {
                String id = categoryTag.id;
                Intrinsics.checkNotNullExpressionValue(id, "it.id");
                selectedIds.add(id);
                String englishName = categoryTag.englishName;
                Intrinsics.checkNotNullExpressionValue(englishName, "it.englishName");
                selectedNames.add(englishName);
            }
        }
        // Splits the recommended tags into kept and deselected, for the analytics event.
        for (CategoryTag categoryTag2 : this.topTags) {
            if (categoryTag2.selected) {
                String englishName = categoryTag2.englishName;
                Intrinsics.checkNotNullExpressionValue(englishName, "it.englishName");
                clickedRecommendNames.add(englishName);
            } else {
                String englishName = categoryTag2.englishName;
                Intrinsics.checkNotNullExpressionValue(englishName, "it.englishName");
                notClickedRecommendNames.add(englishName);
            }
        }
        // The event is sent only on the first attempt, so a retry does not report the same click
        // twice.
        if (!isRetry) {
            Params params = new Params();
            params.put("clicked_content", joinNames(selectedNames));
            params.put("enter_from", "trending");
            params.put("clicked_recommend_content", joinNames(clickedRecommendNames));
            params.put("not_clicked_recommend_content", joinNames(notClickedRecommendNames));
            ReportManager.onReport("click_category_preference_page", params);
        }
        // Only the selected ids are sent; with none selected, the list is empty.
        setRecordInfoRequest.surveyPreferCategories = selectedIds;
        // The call runs on the io scheduler and both handlers run on the main thread, where the
        // callback updates dialog views; a non-zero response code becomes an error through
        // SetRecordInfoMapper.
        AppUtils.getReaderService().setRecordInfo(setRecordInfoRequest).map(SetRecordInfoMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SetRecordInfoResponse>() {
            @Override
            public void accept(SetRecordInfoResponse setRecordInfoResponse) {
                CollectPreferences instance = CollectPreferences.getInstance();
                // The flag is set in memory and also saved under the key the CollectPreferences
                // constructor reads, so later processes see the commit.
                instance.hasCommitted = true;
                SharedPrefsUtils.putBoolean(instance.prefs, "key_has_commit", true);
                callback.invoke(Boolean.TRUE);
            }
        }, new SubmitErrorHandler(isRetry, this, callback));
    }
}
