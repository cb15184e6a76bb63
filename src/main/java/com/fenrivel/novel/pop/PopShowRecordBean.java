/*
 * A serialized record of how many pop-ups have been shown, counted in total and per category
 * (force, important, normal), plus a list of shown entries. The @SerializedName keys let Gson map
 * it to and from JSON, and @Keep keeps the fields and names available to that reflection after
 * shrinking.
 */
package com.fenrivel.novel.pop;

import androidx.annotation.Keep;

import app.util2.AppUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class PopShowRecordBean {
	/**
	 * Stored on its own: nothing here keeps it equal to the sum of the three category counts, so
	 * callers must update it alongside them.
	 */
	@SerializedName("total_pop_show_cnt")
	private int totalShowCnt;

	@SerializedName("force_pop_show_cnt")
	private int forcePopShowCnt;

	@SerializedName("important_pop_show_cnt")
	private int importantPopShowCnt;

	@SerializedName("normal_pop_show_cnt")
	private int normalPopShowCnt;

	/**
	 * Starts as an empty list when the no-argument constructor runs. The getter hands out this
	 * same list, so callers that change it change the record. The setter stores whatever reference
	 * it is given, including null.
	 */
	@SerializedName("show_list")
	private List<String> showList = new ArrayList<>();

	public final int getForcePopShowCnt() {
		return this.forcePopShowCnt;
	}

	public final int getImportantPopShowCnt() {
		return this.importantPopShowCnt;
	}

	public final int getNormalPopShowCnt() {
		return this.normalPopShowCnt;
	}

	public final List<String> getShowList() {
		return this.showList;
	}

	public final int getTotalShowCnt() {
		return this.totalShowCnt;
	}

	public final void setForcePopShowCnt(int forcePopShowCnt) {
		this.forcePopShowCnt = forcePopShowCnt;
	}

	public final void setImportantPopShowCnt(int importantPopShowCnt) {
		this.importantPopShowCnt = importantPopShowCnt;
	}

	public final void setNormalPopShowCnt(int normalPopShowCnt) {
		this.normalPopShowCnt = normalPopShowCnt;
	}

	public final void setShowList(List<String> showList) {
		this.showList = showList;
	}

	public final void setTotalShowCnt(int totalShowCnt) {
		this.totalShowCnt = totalShowCnt;
	}


	/**
	 * Prints all five fields in declaration order, for logging.
	 */
	@Override
	public String toString() {
		return AppUtils.newBuilderWithText("PopShowRecordBean(totalShowCnt=").append(totalShowCnt).append(", forcePopShowCnt=").append(forcePopShowCnt).append(", importantPopShowCnt=").append(importantPopShowCnt).append(", normalPopShowCnt=").append(normalPopShowCnt).append(", showList=").append(showList).append(')').toString();
	}
}
