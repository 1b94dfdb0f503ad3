/*
 * Builds a small forest bottom-up, prints the value list of each leaf path that linearizeTree
 * returns, and then compares the forest for equality with a second copy built the same way.
 */
import api.Tree;
import api.utils.NodePath;
import impl.DefaultMutableTree;
import impl.ImmutableNode;

import exception.TreeInsertionException;

/**
 * Builds the tree a(b, c(d)), e, prints its leaf paths and compares it with a tree built alike.
 */
public class Example {
    public static void main(String[] args) throws TreeInsertionException {
        Tree<String> tree = buildTree();
        for (NodePath<String> path : tree.linearizeTree()) {
            System.out.println(path.getNodes());
        }
        // buildTree runs again here, so the comparison is between two separate instances and not
        // one object compared with itself.
        System.out.println("equal to a tree built alike: " + tree.equals(buildTree()));
    }

    /**
     * Each ImmutableNode takes its finished child tree in its constructor, so children are built
     * before their parents; an empty DefaultMutableTree marks a leaf.
     */
    private static Tree<String> buildTree() throws TreeInsertionException {
        DefaultMutableTree<String> cChildren = new DefaultMutableTree<>();
        cChildren.addNode(new ImmutableNode<>("d", new DefaultMutableTree<>()));
        DefaultMutableTree<String> aChildren = new DefaultMutableTree<>();
        aChildren.addNode(new ImmutableNode<>("b", new DefaultMutableTree<>()));
        aChildren.addNode(new ImmutableNode<>("c", cChildren));
        DefaultMutableTree<String> tree = new DefaultMutableTree<>();
        tree.addNode(new ImmutableNode<>("a", aChildren));
        tree.addNode(new ImmutableNode<>("e", new DefaultMutableTree<>()));
        return tree;
    }
}
