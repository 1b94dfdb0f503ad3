/*
 * Holds a path's values as a private unmodifiable copy of a given list, or of a parent list with
 * one value appended, so later changes to the source list never show through; equals and hashCode
 * delegate to the NodePath defaults.
 */
package impl;

import api.utils.NodePath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImmutableNodePath<T> implements NodePath<T> {
    private final List<T> nodes;

    public ImmutableNodePath(List<T> nodes) {
        this.nodes = Collections.unmodifiableList(new ArrayList<>(nodes));
    }

    public ImmutableNodePath(List<T> parentNodes, T value) {
        List<T> nodes = new ArrayList<>(parentNodes);
        nodes.add(value);
        this.nodes = Collections.unmodifiableList(nodes);
    }
    @Override
    public List<T> getNodes() {
        return this.nodes;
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
