package lib.core.scene.tree;

import java.util.LinkedList;

import lib.core.apm.trace.items.StackEntry;

/**
 * The traced methods of one scene, most recent first.
 */
public class MethodStack {
    public final LinkedList<StackEntry> entries = new LinkedList<>();
}
