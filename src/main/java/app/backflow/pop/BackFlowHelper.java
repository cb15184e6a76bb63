/*
 * Holds the state and helpers behind the churn-recall popup. A lazily created singleton keeps the
 * context and whether the store page (talvetix) was the first page, is visible now, and how often
 * it was seen. Its methods turn a server cell list into book models, check that the first book is
 * a novel, and give today's date string that callers store to allow one request per day.
 * getInstance builds the object through BackFlowHelperFactory on first access, so every caller
 * shares one instance and its mutable fields.
 */
package app.backflow.pop;

import android.content.Context;
import android.text.TextUtils;

import app.image.LogUtils2;
import app.book.model.BookCategory;
import app.book.model.ItemDataModel;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CellViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 流失召回弹窗管理
 */
public final class BackFlowHelper {
    public static final BackFlowHelper INSTANCE = null;

    /** 当前上下文 */
    public Context context;
    /** 是否初次进入书城 */
    public boolean firstEnterIsTalvetix = true;
    /** 当前是否是书城页且对用户可见 */
    public boolean talvetixVisible;
    /** 书城被用户看到的次数 */
    public int visibleTalvetixCount;

    public BackFlowHelper() {
    }

    /**
     * Kotlin Lazy in SYNCHRONIZED mode runs the factory at most once, even when several threads
     * call getInstance together; later calls return the cached object.
     */
    public static final Lazy<BackFlowHelper> instanceHolder = AppUtilsKt.lazyWithMode(
            LazyThreadSafetyMode.SYNCHRONIZED,
            BackFlowHelperFactory.INSTANCE
    );

    /** visibleTalvetixCount, talvetixVisible and firstEnterIsTalvetix under the names the store page uses. */
    public final int getShowCount() {
        return visibleTalvetixCount;
    }

    public final void setShowCount(int showCount) {
        this.visibleTalvetixCount = showCount;
    }

    public final boolean isMallVisible() {
        return talvetixVisible;
    }

    public final void setMallVisible(boolean mallVisible) {
        this.talvetixVisible = mallVisible;
    }

    public final boolean isFirstEnterMall() {
        return firstEnterIsTalvetix;
    }

    public static final BackFlowHelper getInstance() {
        return instanceHolder.getValue();
    }

    /**
     * 判断弹窗对话框信息列表是否正常，并决定是否展示新弹窗
     *
     * @param list 书籍信息列表
     * @return 是否展示新弹窗
     */
    public final boolean canShowDialog(List<ItemDataModel> list) {
        // Rejects a list that AppUtils.isNullOrEmpty flags, meaning the plan response gave no
        // usable book.
        if(AppUtils.isNullOrEmpty(list)) {
            LogUtils2.errorLogAlt("BackFlowHelper", "can not show dialog, list is empty.");
            return false;
        }
        // Only the first book decides, because the dialog binds list.get(0); its genre must equal
        // BookCategory.NOVEL's value, and later entries are not checked.
        if (list!=null && !(list.get(0).genre==BookCategory.NOVEL.getValue()) ) {
            LogUtils2.errorLogAlt("BackFlowHelper", "show new dialog failed due to error book genre");
            return false;
        }
        return true;
    }

    /**
     * 获取当天日期
     *
     * @return 当天日期, 格式 yyyy-MM-dd
     */
    public final String getTodayDate() {
        Date date = new Date(System.currentTimeMillis());
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // day follows the device's default time zone, so the date changes at local midnight.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault()
        );
        String format = simpleDateFormat.format(date);
        // The null guard means callers comparing this with a stored string always get a string.
        return format == null ? "" : format;
    }

    /**
     * 根据服务端获取的list，构建相应的书籍列表
     *
     * @param cells api list
     * @return 本地数据列表
     */
    public final List<ItemDataModel> buildBookList(List<CellViewData> cells) {
        Intrinsics.checkNotNullParameter(cells, "cells");
        List<ApiBookInfo> books;
        List list;
        // Only the first cell's books are used. An empty cell list returns a new empty list, which
        // canShowDialog then rejects.
        if (cells.size() > 0) {
            books = cells.get(0).books;
            list = new ArrayList();
        } else {
            return new ArrayList();
        }

        // A null books field yields an empty list rather than an error.
        if (books != null) {
            for (ApiBookInfo element : books) {
                // Skips null entries and books with an empty id and keeps server order; for
                // example, three books where one has an empty id give a two-item list.
                if (element != null && !TextUtils.isEmpty(element.id)){
                    Intrinsics.checkNotNullParameter(element, "bookInfo");
                    ItemDataModel itemDataModel = new ItemDataModel(element, null);
                    list.add(itemDataModel);
                }
            }

        }

        return list;
    }

    /** 供单例工厂调用 */
    public BackFlowHelper(DefaultConstructorMarker marker) {
    }
}
