/*
 * Passes each gesture check to the pager's stateCheckers in list order and stops at the first
 * checker that returns true.
 */
package app.reader.scroll;

import android.util.Pair;

import com.belnevio.reader.lib.pager.FramePager;

import java.util.Iterator;

public class CompositeChecker implements StateChecker {
    public final FramePager pager;

    public CompositeChecker(FramePager framePager) {
        this.pager = framePager;
    }

    @Override
    public boolean handleFling() {
        Iterator<Pair<Integer, StateChecker>> it = this.pager.stateCheckers.iterator();
        // The loop body is empty because the condition itself calls the checker; a true result
        // ends the walk, yet every method returns false either way.
        while (it.hasNext() && !it.next().second.handleFling()) {
        }
        return false;
    }

    @Override
    public boolean handleDrag() {
        Iterator<Pair<Integer, StateChecker>> it = this.pager.stateCheckers.iterator();
        while (it.hasNext() && !it.next().second.handleDrag()) {
        }
        return false;
    }

    @Override
    public boolean handleTap() {
        Iterator<Pair<Integer, StateChecker>> it = this.pager.stateCheckers.iterator();
        while (it.hasNext() && !it.next().second.handleTap()) {
        }
        return false;
    }

    @Override
    public boolean handleLongPress() {
        Iterator<Pair<Integer, StateChecker>> it = this.pager.stateCheckers.iterator();
        while (it.hasNext() && !it.next().second.handleLongPress()) {
        }
        return false;
    }
}
