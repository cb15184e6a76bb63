/*
 * Reacts to a tap in the typo reason list by switching the submit button's look and setting
 * isSubmitting, the flag TypoSubmitAction checks first. Position 0 or less turns the button off
 * and clears the flag. A higher position sets the flag and turns the button on only while
 * isAttached is true.
 */
package app.feedback.listeners;

import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.fenrivel.novel.feature.feedback.adapter.TypoReasonAdapter;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackTypoDialog;

import ebooks.reader.mytopia.R;

public final class TypoReasonSelectionListener implements TypoReasonAdapter.TypoReasonItemClickListener{
    public final FeedbackTypoDialog dialog;
    @Override
    public final void onItemClick(int position){
        if(position<=0){
            LinearLayout linearLayout;
            linearLayout=dialog.submitButton;
            if(linearLayout!=null){
                linearLayout.setBackground(AppCompatResources.getDrawable(
                        this.dialog.getContext(),
                        R.drawable.bg_feedback_submit_off
                ));
            }
        // With the flag false, a later submit stops at the no-choice toast.
        this.dialog.isSubmitting=false;
        }else{
            // Example: position 3 with isAttached false leaves the button look unchanged but still
            // sets isSubmitting true, so a submit then reaches the isAttached check.
            FeedbackTypoDialog feedbackTypoDialog=this.dialog;
            if(feedbackTypoDialog.isAttached){
                LinearLayout linearLayout2=feedbackTypoDialog.submitButton;
                if(linearLayout2!=null){
                    linearLayout2.setBackground(AppCompatResources.getDrawable(
                            feedbackTypoDialog.getContext(),
                            R.drawable.bg_feedback_submit_on
                    ));
                }
            }            this.dialog.isSubmitting = true;
        }
    }
    public TypoReasonSelectionListener(FeedbackTypoDialog feedbackTypoDialog){
        this.dialog = feedbackTypoDialog;
    }
}
