/*
 * Models a tree as a collection of top-level nodes, with default helpers that flatten it into
 * root-to-leaf paths and compare or hash trees by their node collections.
 */
package api;

import api.utils.NodePath;

import impl.CompactTreeLinearizer;

import java.util.Collection;
import java.util.Objects;

public interface Tree<T> {
    Collection<Node<T>> getNodes();

    default Collection<NodePath<T>> linearizeTree(){
        return new CompactTreeLinearizer<T>().linearize(this);
    }

    default boolean isEqual(Object o) {
        if (this == o)
            return true;
        // Trees of different runtime classes are never equal, even when their node collections
        // match.
        if (o == null || getClass() != o.getClass())
            return false;
        Tree<?> that = (Tree<?>) o;
        return Objects.equals(getNodes(), that.getNodes());
    }

    default int getHashCode() {
        return Objects.hash(getNodes());
    }
}
