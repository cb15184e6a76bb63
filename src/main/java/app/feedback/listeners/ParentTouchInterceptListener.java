/*
 * Touch listener that stops the touched view's ancestors from taking over a gesture until the
 * finger lifts, while consuming no event itself.
 */
package app.feedback.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class ParentTouchInterceptListener implements View.OnTouchListener{
    public static final ParentTouchInterceptListener INSTANCE=new ParentTouchInterceptListener();
    @Override
    public final boolean onTouch(View view,MotionEvent motionEvent){
        boolean isActionUp;
        // Keep the parent from intercepting until the finger is lifted
        if(view!=null){
            ViewParent parent=view.getParent();
            if(parent!=null){
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Action 1 is MotionEvent.ACTION_UP; a null event counts as not lifted.
        if(motionEvent==null||1!=motionEvent.getAction()){
            isActionUp=false;
        }
        else{
            isActionUp=true;
        }
        if(isActionUp&&view!=null){
            ViewParent parent=view.getParent();
            if(parent!=null){
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the view's own touch handling still run.
        return false;
    }
    public ParentTouchInterceptListener(){}
}
