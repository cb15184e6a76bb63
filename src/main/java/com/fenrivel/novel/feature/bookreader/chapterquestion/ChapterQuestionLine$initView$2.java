/*
 * Handles a tap on an answer option: it sends a request through the reader context, then, unless
 * the question is disabled, makes the tapped option the selected one and marks the question
 * answered so the answer button is shown.
 */
package com.fenrivel.novel.feature.bookreader.chapterquestion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.reader.audiosync.PermissionIntercept;
import app.reader.chapterquestion.OptionItem;
import app.reader.chapterquestion.ChapterEndQuestionLine;
import app.view.dispatch.ViewApi;

import com.fenrivel.baselib.widget.recycler.RecyclerViewItemClickListener;

public final class ChapterQuestionLine$initView$2 extends RecyclerViewItemClickListener {
    public final ChapterEndQuestionLine fragment;

    public ChapterQuestionLine$initView$2(RecyclerView viewGrop, ChapterEndQuestionLine questionnaireFragment) {
        super(viewGrop);
        this.fragment = questionnaireFragment;
    }

    @Override // com.fenrivel.baselib.widget.recycler.RecyclerViewItemClickListener
    public void onItemClick(View v, int position) {
        // Sent before the disabled check, so taps on a disabled question still send it, with the
        // book id, TRUE and the question-operation reason.
        ViewApi viewApi = this.fragment.readerContext.obtainRequest(4, 303);
        viewApi.setParamA(this.fragment.bookId);
        viewApi.setParamB(Boolean.TRUE);
        viewApi.setParamC(PermissionIntercept.PermissionReason.QUESTION_OPERATION);
        viewApi.send();
        ChapterEndQuestionLine questionnaireFragment = this.fragment;
        if (questionnaireFragment.disabled) {
            return;
        }
        SingleQuestionAdapter adapter = questionnaireFragment.questionAdapter;
        if (adapter != null) {
            // Example: tapping option 2 while option 0 is selected clears every option, sets
            // option 2 and redraws the list; tapping the option that is already selected changes
            // nothing.
            if (!adapter.dataList.get(position).selected) {
                for (OptionItem item : adapter.dataList) {
                    item.selected = false;
                }
                adapter.dataList.get(position).selected = true;
                adapter.notifyDataSetChanged();
            }
        }
        // Also reached when the adapter is null or the option was already selected, so any tap on
        // an enabled question counts as an answer.
        questionnaireFragment.hasAnswer = true;
        questionnaireFragment.showAnswerButton();
    }
}
