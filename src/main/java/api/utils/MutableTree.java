/*
 * Extends the read-only tree with a single node insertion that may fail.
 */
package api.utils;

import api.Node;
import api.Tree;

import exception.TreeInsertionException;

public interface MutableTree<T> extends Tree<T> {
    void addNode(Node<T> node) throws TreeInsertionException;
}
