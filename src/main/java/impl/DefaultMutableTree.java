/*
 * Mutable tree that stores its top-level nodes in a concurrent skip-list set; it exposes copies of
 * them and takes equality and hashing from Tree's default helpers.
 */
package impl;

import api.Node;
import api.utils.MutableTree;

import exception.TreeInsertionException;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.ConcurrentSkipListSet;

public class DefaultMutableTree<T> implements MutableTree<T> {
    private final Collection<Node<T>> nodes;

    public DefaultMutableTree() {
        // A skip-list set without a comparator requires comparable nodes and drops any node that
        // compares equal to one already present.
        this.nodes = new ConcurrentSkipListSet<>();
    }
    @Override
    public Collection<Node<T>> getNodes() {
        // Returns a HashSet copy, so callers cannot change the tree and equality compares sets
        // without regard to order.
        return new HashSet<>(this.nodes);
    }

    @Override
    public void addNode(Node<T> node) throws TreeInsertionException {
        nodes.add(node);
    }

    @Override
    public boolean equals(Object o) {
        return isEqual(o);
    }

    @Override
    public int hashCode() {
        return getHashCode();
    }
}
