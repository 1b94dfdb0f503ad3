/*
 * Defines a tree node as a value plus a child tree, with default helpers that implementers can
 * delegate equals and hashCode to, and an ordering by value alone.
 */
package api;

import java.util.Objects;

public interface Node<T> extends Comparable<Node<T>> {
    T getValue();

    Tree<T> getChildTree();

    /**
     * Instances of different classes never compare equal, even when their values and child trees
     * are equal.
     */
    default boolean isEqual(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Node<?> that = (Node<?>) o;
        // Equality also needs equal child trees, as judged by the child tree's own equals.
        return Objects.equals(getValue(), that.getValue()) && Objects.equals(getChildTree(), that.getChildTree());
    }

    default int getHashCode() {
        return Objects.hash(getValue(), getChildTree());
    }

    /**
     * Orders nodes by the natural ordering of their values, which must be Comparable.
     */
    @Override
    @SuppressWarnings("unchecked")
    default int compareTo(Node<T> o) {
        // The cast is unchecked, so a value type that is not Comparable fails here with
        // ClassCastException; child trees are ignored, so nodes with equal values compare as 0.
        return ((Comparable<? super T>) getValue()).compareTo(o.getValue());
    }
}
