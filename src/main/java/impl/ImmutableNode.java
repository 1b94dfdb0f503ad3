/*
 * Node with a value and the subtree beneath it, both fixed at construction. Equality and hashing
 * defer to inherited default helpers.
 */
package impl;

import api.Node;
import api.Tree;

public class ImmutableNode<T> implements Node<T> {
    private final T value;
    private final Tree<T> childTree;

    public ImmutableNode(T value, Tree<T> childTree) {
        // Checked only when assertions are enabled; otherwise a null value or subtree is stored as
        // given.
        assert(childTree != null);
        assert(value != null);
        this.value = value;
        this.childTree = childTree;
    }
    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    public Tree<T> getChildTree() {
        return this.childTree;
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
