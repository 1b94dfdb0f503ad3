/*
 * Contract for flattening a tree into a collection of node paths.
 */
package api.utils;

import api.Tree;

import java.util.Collection;

public interface TreeLinearizer<T> {
    Collection<NodePath<T>> linearize(Tree<T> tree);
}
