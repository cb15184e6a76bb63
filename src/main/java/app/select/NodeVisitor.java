/*
 * Declares two per-node callbacks, head and tail, each given the node and its depth.
 */
package app.select;

import lib.markup.dom.Node2;

public interface NodeVisitor {
    void head(Node2 node, int depth);

    void tail(Node2 node, int depth);
}
