/*
 * Each remove, add, move or change that RecyclerView reports is recorded in a queue, and the
 * method returns true so that RecyclerView later calls runPendingAnimations. That call drains the
 * queues and starts the phases with each view's ViewPropertyAnimator, posting the later phases
 * with delays equal to the earlier phases' durations. Moves, changes and additions that must wait
 * are kept as batches in movesList, changesList and additionsList until their posted runnable
 * starts them. endAnimation cancels one holder's animation and settles it across the queues and
 * batches, while endAnimations settles every holder and cancels all running animations. isRunning
 * reads all twelve lists, so dispatchFinishedWhenDone reports completion only when every list is
 * empty.
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.reader.chapterend2.AddAnimationListener;
import app.reader.chapterend2.ChangeAnimationListener;
import app.reader.chapterend2.ChangeAnimatorListener;
import app.reader.chapterend2.MoveAnimationListener;
import app.reader.chapterend2.RemoveAnimationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator of the chapter end list: removals fade out, then moves and changes run together,
 * then additions fade in. Changes cross-fade the old holder out and the new one in.
 * Queued work waits in the queued* lists until runPendingAnimations; the pending* lists and
 * changeAnimations hold the holders whose animation is running, and the listeners take them out
 * when it ends.
 */
public class NormalChangeItemAnimator extends SimpleItemAnimator {

    /**
     * This is the interpolator a new ValueAnimator starts with, read once. resetAnimation puts it
     * back on the view's reused animator so that an interpolator set earlier does not carry over.
     */
    private static final TimeInterpolator DEFAULT_INTERPOLATOR = new ValueAnimator().getInterpolator();

    /**
     * A queued move holds the holder and its start and end layout positions in pixels. animateMove
     * has already added the view's old translation to the start, so the start is where the view
     * was last seen.
     */
    public static final class MoveInfo {
        public RecyclerView.ViewHolder holder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        public MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * A queued or running change. endChangeAnimationIfNecessary sets oldHolder or newHolder to
     * null as that side finishes, and endChangeAnimation drops the entry once both sides are null.
     */
    public static final class ChangeInfo {
        public RecyclerView.ViewHolder oldHolder;
        public RecyclerView.ViewHolder newHolder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        public ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * The animate* entry points fill these lists, and runPendingAnimations, endAnimation and
     * endAnimations drain them. The views are already offset or hidden, so nothing jumps while an
     * entry waits here.
     */
    public final ArrayList<RecyclerView.ViewHolder> queuedRemovals = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> queuedAdditions = new ArrayList<>();
    public final ArrayList<MoveInfo> queuedMoves = new ArrayList<>();
    public final ArrayList<ChangeInfo> queuedChanges = new ArrayList<>();

    /**
     * These are batches copied from the queues whose runnable is still waiting on a posted delay.
     * Each runnable removes its batch once it has started every animation in it.
     */
    public final ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();
    public final ArrayList<ArrayList<MoveInfo>> movesList = new ArrayList<>();
    public final ArrayList<ArrayList<ChangeInfo>> changesList = new ArrayList<>();

    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    /** Old holders whose change animation runs. */
    public final ArrayList<RecyclerView.ViewHolder> pendingChanges = new ArrayList<>();
    /** New holders whose change animation runs. */
    public final ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    @Override
    public void runPendingAnimations() {
        // The flags are read before the queues are cleared because they also set the delays of the
        // later phases.
        boolean removals = !queuedRemovals.isEmpty();
        boolean moves = !queuedMoves.isEmpty();
        boolean changes = !queuedChanges.isEmpty();
        boolean additions = !queuedAdditions.isEmpty();
        if (!removals && !moves && !additions && !changes) {
            return;
        }
        // Removals start at once, and every other phase is timed from them.
        for (RecyclerView.ViewHolder holder : queuedRemovals) {
            animateRemoveImpl(holder);
        }
        queuedRemovals.clear();
        if (moves) {
            // The batch is a copy, so queuedMoves can be cleared and take new entries while this
            // batch waits. Keeping it in movesList lets endAnimation settle a holder from it
            // before the delay runs out.
            final ArrayList<MoveInfo> batch = new ArrayList<>(queuedMoves);
            movesList.add(batch);
            queuedMoves.clear();
            Runnable mover = () -> {
                for (MoveInfo info : batch) {
                    animateMoveImpl(info.holder, info.fromX, info.fromY, info.toX, info.toY);
                }
                batch.clear();
                movesList.remove(batch);
            };
            if (removals) {
                // The runnable is posted on the first holder's view, so moves begin as the fades
                // end. The batch cannot be empty here because moves was true.
                ViewCompat.postOnAnimationDelayed(batch.get(0).holder.itemView, mover, getRemoveDuration());
            } else {
                mover.run();
            }
        }
        if (changes) {
            final ArrayList<ChangeInfo> batch = new ArrayList<>(queuedChanges);
            changesList.add(batch);
            queuedChanges.clear();
            Runnable changer = () -> {
                for (ChangeInfo info : batch) {
                    animateChangeImpl(info);
                }
                batch.clear();
                changesList.remove(batch);
            };
            if (removals) {
                // Changes wait for the same remove duration as moves, so both phases run together.
                ViewCompat.postOnAnimationDelayed(batch.get(0).oldHolder.itemView, changer, getRemoveDuration());
            } else {
                changer.run();
            }
        }
        if (additions) {
            final ArrayList<RecyclerView.ViewHolder> batch = new ArrayList<>(queuedAdditions);
            additionsList.add(batch);
            queuedAdditions.clear();
            Runnable adder = () -> {
                for (RecyclerView.ViewHolder holder : batch) {
                    animateAddImpl(holder);
                }
                batch.clear();
                additionsList.remove(batch);
            };
            if (removals || moves || changes) {
                // Additions wait for the removals and then for the longer of moves and changes.
                // For example, remove 120 ms, move 250 ms and no changes give a delay of 120 +
                // max(250, 0) = 370 ms.
                long removeDuration = removals ? getRemoveDuration() : 0;
                long moveDuration = moves ? getMoveDuration() : 0;
                long changeDuration = changes ? getChangeDuration() : 0;
                long delay = removeDuration + Math.max(moveDuration, changeDuration);
                ViewCompat.postOnAnimationDelayed(batch.get(0).itemView, adder, delay);
            } else {
                adder.run();
            }
        }
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Any earlier animation of this holder is settled and dispatched before the holder is
        // queued again.
        resetAnimation(holder);
        queuedRemovals.add(holder);
        return true;
    }

    /**
     * The view fades to alpha 0 over the remove duration. RemoveAnimationListener receives the
     * holder, the animator and the view.
     */
    private void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        pendingRemovals.add(holder);
        animation.setDuration(getRemoveDuration()).alpha(0)
                .setListener(new RemoveAnimationListener(this, holder, animation, view)).start();
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        resetAnimation(holder);
        // The view is hidden now so the item does not show at full alpha while it waits behind
        // removals, moves and changes.
        holder.itemView.setAlpha(0);
        queuedAdditions.add(holder);
        return true;
    }

    private void animateAddImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        pendingAdditions.add(holder);
        animation.alpha(1).setDuration(getAddDuration())
                .setListener(new AddAnimationListener(this, holder, view, animation)).start();
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Leftover translation is read before resetAnimation, which may zero it, so the move
        // starts where the view is seen. With translationX 10, fromX 0 and toX 100, fromX becomes
        // 10 and deltaX 90, so the view shifts to -90 and shows at 10.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        resetAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // With no distance to cover, the move is finished at once. Returning false tells
        // RecyclerView that this move needs no runPendingAnimations call.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The view is shifted back to its old place so it does not jump to its new layout position
        // before the move runs.
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        queuedMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    /**
     * Only the axes that moved are animated back to translation 0. One per-view animator carries
     * both properties, the duration and the listener, which also receives the deltas.
     */
    private void animateMoveImpl(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX != 0) {
            view.animate().translationX(0);
        }
        if (deltaY != 0) {
            view.animate().translationY(0);
        }
        ViewPropertyAnimator animation = view.animate();
        pendingMoves.add(holder);
        animation.setDuration(getMoveDuration())
                .setListener(new MoveAnimationListener(this, holder, deltaX, view, deltaY, animation)).start();
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
            int fromX, int fromY, int toX, int toY) {
        // When the same holder is rebound in place (see canReuseUpdatedViewHolder), only its
        // position can animate.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        // These values are saved because resetAnimation may end an earlier change and reset the
        // view to alpha 1 and no translation. Restoring them starts the cross-fade from what is on
        // screen.
        float prevTranslationX = oldHolder.itemView.getTranslationX();
        float prevTranslationY = oldHolder.itemView.getTranslationY();
        float prevAlpha = oldHolder.itemView.getAlpha();
        resetAnimation(oldHolder);
        // This is the distance left after the translation already shown. For a move from 0 to 100
        // with translationX 30, deltaX is 70, and the new view starts at -70, which shows at 30 in
        // line with the old view.
        int deltaX = (int) (toX - fromX - prevTranslationX);
        int deltaY = (int) (toY - fromY - prevTranslationY);
        oldHolder.itemView.setTranslationX(prevTranslationX);
        oldHolder.itemView.setTranslationY(prevTranslationY);
        oldHolder.itemView.setAlpha(prevAlpha);
        // newHolder may be null, and then only the old side fades out.
        if (newHolder != null) {
            resetAnimation(newHolder);
            newHolder.itemView.setTranslationX(-deltaX);
            newHolder.itemView.setTranslationY(-deltaY);
            newHolder.itemView.setAlpha(0);
        }
        queuedChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    /**
     * Over the change duration, the old view slides by the full toX - fromX and toY - fromY and
     * fades out, while the new view slides to translation 0 and fades in.
     */
    private void animateChangeImpl(ChangeInfo changeInfo) {
        RecyclerView.ViewHolder holder = changeInfo.oldHolder;
        View view = holder == null ? null : holder.itemView;
        RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
        View newView = newHolder != null ? newHolder.itemView : null;
        if (view != null) {
            ViewPropertyAnimator oldViewAnim = view.animate().setDuration(getChangeDuration());
            pendingChanges.add(changeInfo.oldHolder);
            oldViewAnim.translationX(changeInfo.toX - changeInfo.fromX);
            oldViewAnim.translationY(changeInfo.toY - changeInfo.fromY);
            oldViewAnim.alpha(0).setListener(new ChangeAnimationListener(this, changeInfo, oldViewAnim, view)).start();
        }
        if (newView != null) {
            ViewPropertyAnimator newViewAnimation = newView.animate();
            changeAnimations.add(changeInfo.newHolder);
            newViewAnimation.translationX(0).translationY(0).setDuration(getChangeDuration()).alpha(1)
                    .setListener(new ChangeAnimatorListener(this, changeInfo, newViewAnimation, newView)).start();
        }
    }

    /**
     * The list is walked backwards so that removing an entry does not skip the next one. An entry
     * is dropped only after both its holders have been settled, which may take more than one call.
     */
    private void endChangeAnimation(List<ChangeInfo> infoList, RecyclerView.ViewHolder item) {
        for (int i = infoList.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = infoList.get(i);
            if (endChangeAnimationIfNecessary(changeInfo, item)) {
                if (changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                    infoList.remove(changeInfo);
                }
            }
        }
    }

    /**
     * Both sides of one change are settled, the old side first.
     */
    private void endChangeAnimationIfNecessary(ChangeInfo changeInfo) {
        if (changeInfo.oldHolder != null) {
            endChangeAnimationIfNecessary(changeInfo, changeInfo.oldHolder);
        }
        if (changeInfo.newHolder != null) {
            endChangeAnimationIfNecessary(changeInfo, changeInfo.newHolder);
        }
    }

    /**
     * Returns false when item is on neither side. newHolder is checked first, and oldItem tells
     * dispatchChangeFinished which side ended.
     */
    private boolean endChangeAnimationIfNecessary(ChangeInfo changeInfo, RecyclerView.ViewHolder item) {
        boolean oldItem = false;
        if (changeInfo.newHolder == item) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder == item) {
            changeInfo.oldHolder = null;
            oldItem = true;
        } else {
            return false;
        }
        // The view is put back to its resting state, as if the animation had run to its end.
        item.itemView.setAlpha(1);
        item.itemView.setTranslationX(0);
        item.itemView.setTranslationY(0);
        dispatchChangeFinished(item, oldItem);
        return true;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        // The running property animation is stopped first, and the end values are then set
        // directly below.
        view.animate().cancel();
        for (int i = queuedMoves.size() - 1; i >= 0; i--) {
            MoveInfo moveInfo = queuedMoves.get(i);
            if (moveInfo.holder == item) {
                // This undoes the offset that animateMove applied, which would otherwise stay on
                // the view.
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchMoveFinished(item);
                queuedMoves.remove(i);
            }
        }
        endChangeAnimation(queuedChanges, item);
        // A queued removal never started fading, and alpha 1 clears any value left on the view.
        if (queuedRemovals.remove(item)) {
            view.setAlpha(1);
            dispatchRemoveFinished(item);
        }
        // This undoes the alpha 0 that animateAdd set.
        if (queuedAdditions.remove(item)) {
            view.setAlpha(1);
            dispatchAddFinished(item);
        }
        // These batches are still waiting on their delay. A batch emptied here is dropped so that
        // isRunning can become false.
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changesList.get(i);
            endChangeAnimation(changes, item);
            if (changes.isEmpty()) {
                changesList.remove(i);
            }
        }
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                if (moveInfo.holder == item) {
                    view.setTranslationY(0);
                    view.setTranslationX(0);
                    dispatchMoveFinished(item);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        movesList.remove(i);
                    }
                    // The scan of this batch stops at the first match.
                    break;
                }
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList<RecyclerView.ViewHolder> additions = additionsList.get(i);
            if (additions.remove(item)) {
                view.setAlpha(1);
                dispatchAddFinished(item);
                if (additions.isEmpty()) {
                    additionsList.remove(i);
                }
            }
        }
        // If this holder held the last work, RecyclerView is told that all animations are
        // finished.
        dispatchFinishedWhenDone();
    }

    /**
     * Each animate* entry calls this before recording new work, so any earlier animation of the
     * holder is settled and its finish dispatched first.
     */
    private void resetAnimation(RecyclerView.ViewHolder holder) {
        // Back to the platform's default interpolator before the running animation is ended.
        holder.itemView.animate().setInterpolator(DEFAULT_INTERPOLATOR);
        endAnimation(holder);
    }

    @Override
    public boolean isRunning() {
        return !queuedAdditions.isEmpty() || !queuedChanges.isEmpty() || !queuedMoves.isEmpty()
                || !queuedRemovals.isEmpty() || !pendingMoves.isEmpty() || !pendingRemovals.isEmpty()
                || !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !changeAnimations.isEmpty()
                || !movesList.isEmpty() || !additionsList.isEmpty() || !changesList.isEmpty();
    }

    /**
     * Tells RecyclerView that all animations are over once nothing is queued or running.
     */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        // Queued work never started, so each entry is set to its end state and dispatched without
        // animating.
        for (int i = queuedMoves.size() - 1; i >= 0; i--) {
            MoveInfo item = queuedMoves.get(i);
            View view = item.holder.itemView;
            view.setTranslationY(0);
            view.setTranslationX(0);
            dispatchMoveFinished(item.holder);
            queuedMoves.remove(i);
        }
        for (int i = queuedRemovals.size() - 1; i >= 0; i--) {
            dispatchRemoveFinished(queuedRemovals.get(i));
            queuedRemovals.remove(i);
        }
        for (int i = queuedAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder item = queuedAdditions.get(i);
            item.itemView.setAlpha(1);
            dispatchAddFinished(item);
            queuedAdditions.remove(i);
        }
        for (int i = queuedChanges.size() - 1; i >= 0; i--) {
            endChangeAnimationIfNecessary(queuedChanges.get(i));
        }
        queuedChanges.clear();
        // If nothing is left batched or running, the rest is skipped.
        if (!isRunning()) {
            return;
        }
        // Batches still waiting on their delay are settled the same way, in reverse order so that
        // removals by index stay valid.
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                View view = moveInfo.holder.itemView;
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchMoveFinished(moveInfo.holder);
                moves.remove(j);
                if (moves.isEmpty()) {
                    movesList.remove(moves);
                }
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList<RecyclerView.ViewHolder> additions = additionsList.get(i);
            for (int j = additions.size() - 1; j >= 0; j--) {
                RecyclerView.ViewHolder item = additions.get(j);
                item.itemView.setAlpha(1);
                dispatchAddFinished(item);
                additions.remove(j);
                if (additions.isEmpty()) {
                    additionsList.remove(additions);
                }
            }
        }
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changesList.get(i);
            for (int j = changes.size() - 1; j >= 0; j--) {
                endChangeAnimationIfNecessary(changes.get(j));
                if (changes.isEmpty()) {
                    changesList.remove(changes);
                }
            }
        }
        // Running animations are cancelled last, after all the waiting work has been dispatched.
        cancelAll(pendingRemovals);
        cancelAll(pendingMoves);
        cancelAll(pendingAdditions);
        cancelAll(pendingChanges);
        cancelAll(changeAnimations);
        dispatchAnimationsFinished();
    }

    private void cancelAll(List<RecyclerView.ViewHolder> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            viewHolders.get(i).itemView.animate().cancel();
        }
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        // With payloads, the same holder is kept, so animateChange receives it as both old and new
        // and animates only a move. Without payloads, the superclass decides.
        return !payloads.isEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads);
    }
}
