package lib.core.scene.tree;

import java.util.LinkedList;

import lib.core.apm.trace.items.StackEntry;

/**
 * A node of the call tree built from a traced stack: its entry, its father and its children.
 */
public class StackTreeNode {
    public StackEntry item;
    public StackTreeNode father;
    public LinkedList<StackTreeNode> children = new LinkedList<>();

    public StackTreeNode(StackEntry item, StackTreeNode father) {
        this.item = item;
        this.father = father;
    }
}
