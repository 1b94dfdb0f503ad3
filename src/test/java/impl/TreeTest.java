/*
 * Tests tree building, linearization, path ordering and equality. The varargs helpers let nested
 * node(...) calls mirror the tree's shape, and values reduces paths to plain value lists for
 * comparison.
 */
package impl;

import api.Node;
import api.Tree;
import api.utils.NodePath;

import exception.TreeInsertionException;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TreeTest {
    @SafeVarargs
    private static DefaultMutableTree<String> tree(Node<String>... nodes) throws TreeInsertionException {
        DefaultMutableTree<String> tree = new DefaultMutableTree<>();
        for (Node<String> node : nodes) {
            tree.addNode(node);
        }
        return tree;
    }

    @SafeVarargs
    private static Node<String> node(String value, Node<String>... children) throws TreeInsertionException {
        // Each call builds a fresh child tree, so two identical node(...) calls give distinct
        // objects that should be equal.
        return new ImmutableNode<>(value, tree(children));
    }

    private static List<List<String>> values(Collection<NodePath<String>> paths) {
        List<List<String>> values = new ArrayList<>();
        paths.forEach(path -> values.add(path.getNodes()));
        return values;
    }

    @Test
    void addNodeStoresEachSiblingValueOnceAndGetNodesReturnsACopy() throws TreeInsertionException {
        DefaultMutableTree<String> tree = tree(node("b"), node("a"));
        // This second "a" has a child, yet the size check below expects the tree to keep only one
        // node per sibling value.
        tree.addNode(node("a", node("c")));
        Collection<Node<String>> nodes = tree.getNodes();
        assertEquals(2, nodes.size());
        // Node equality compares child trees (the last test relies on this), so
        // contains(node("a")) holds only if the childless first "a" was kept.
        assertTrue(nodes.contains(node("a")) && nodes.contains(node("b")));
        // Clearing the returned collection must leave the tree unchanged, which the size check
        // below confirms.
        nodes.clear();
        assertEquals(2, tree.getNodes().size());
        // This assertion passes only when the JVM runs with assertions enabled, because a null
        // value is expected to trip an assert.
        assertThrows(AssertionError.class, () -> new ImmutableNode<>(null, new DefaultMutableTree<>()));
    }

    @Test
    void linearizeGivesOneSortedPathPerLeaf() throws TreeInsertionException {
        Tree<String> tree = tree(node("e"), node("a", node("c", node("d")), node("b")));
        // The children were added out of order, so this list shows the paths sorted: [a, b], then
        // [a, c, d], then [e].
        List<List<String>> expected = List.of(List.of("a", "b"), List.of("a", "c", "d"), List.of("e"));
        assertEquals(expected, values(tree.linearizeTree()));
        assertEquals(expected, values(new CompactTreeLinearizer<String>().linearize(tree)));
        assertTrue(tree().linearizeTree().isEmpty());
        List<Node<String>> siblings = List.of(node("a", node("b")), node("a", node("c")), node("a"));
        // A lambda works here only because Tree has one abstract method, so linearizeTree must be
        // a default method. The siblings all share the value "a", and each one still has to
        // produce its own path.
        Tree<String> equalSiblings = () -> siblings;
        assertEquals(List.of(List.of("a"), List.of("a", "b"), List.of("a", "c")), values(equalSiblings.linearizeTree()));
        assertTrue(new ImmutableNodePath<>(List.of("a")).compareTo(new ImmutableNodePath<>(List.of("a"), "b")) < 0);
    }

    @Test
    void treesAndNodesAreEqualOnlyWhenBuiltAlikeAtEveryDepth() throws TreeInsertionException {
        Tree<String> tree = tree(node("a", node("b"), node("c", node("d"))), node("e"));
        // These are the same nodes inserted in a different order, so equality and hashing must not
        // depend on insertion order.
        Tree<String> alike = tree(node("e"), node("a", node("c", node("d")), node("b")));
        assertEquals(tree, alike);
        assertEquals(tree.hashCode(), alike.hashCode());
        assertNotEquals(tree, tree(node("a", node("b"), node("c", node("x"))), node("e")));
        assertNotEquals(node("c", node("d")), node("c", node("x")));
        // Equal children with different parent values must also compare unequal.
        assertNotEquals(node("c", node("d")), node("x", node("d")));
    }
}
