/*
 * Defines a root-to-leaf path as a list of values, with default equality and hashing helpers for
 * implementers and a lexicographic order over the values.
 */
package api.utils;

import java.util.List;
import java.util.Objects;

public interface NodePath<T> extends Comparable<NodePath<T>> {
    /**
     * @return The values from the root node down
     */
    List<T> getNodes();

    /**
     * Instances of different classes never compare equal, even when their value lists are equal.
     */
    default boolean isEqual(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        NodePath<?> that = (NodePath<?>) o;
        return Objects.equals(getNodes(), that.getNodes());
    }

    default int getHashCode() {
        return Objects.hash(getNodes());
    }

    /**
     * Compares value by value in the values' natural ordering; a path that is a prefix of another
     * comes first.
     */
    @Override
    @SuppressWarnings("unchecked")
    default int compareTo(NodePath<T> o) {
        List<T> nodes = getNodes();
        List<T> otherNodes = o.getNodes();
        // The loop walks only the shared prefix length, so no index goes out of range; for
        // example, [a, c] against [a, b, x] stops at index 1 because c comes after b.
        for (int i = 0; i < Math.min(nodes.size(), otherNodes.size()); i++) {
            // Each element must be Comparable, or this unchecked cast throws ClassCastException.
            int comparison = ((Comparable<? super T>) nodes.get(i)).compareTo(otherNodes.get(i));
            if (comparison != 0)
                return comparison;
        }
        // This line is reached only when one list is a prefix of the other: [a] against [a, b]
        // gives compare(1, 2), which is negative, and equal lists give 0.
        return Integer.compare(nodes.size(), otherNodes.size());
    }
}
