/*
 * Finds every root-to-leaf path of a tree by walking it one level at a time. Each level maps a
 * path (the values from the root so far) to the subtree under its last node. A parallel stream
 * expands the nodes of each level into the next level's map. Every level is kept, and once no
 * level remains, the paths whose subtree is empty are returned as leaves. For example, A with
 * children B (a leaf) and C, where C has the child D, yields [A,B] and [A,C,D].
 */
package impl;

import api.Node;
import api.Tree;
import api.utils.NodePath;
import api.utils.TreeLinearizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;

public class CompactTreeLinearizer<T> implements TreeLinearizer<T> {
    /**
     * A methode that enable to obtain all paths to the leaf nodes from the root node of the Tree
     *
     * @param tree Tree of type T
     * @return All paths to all leaf node
     */
    @Override
    public Collection<NodePath<T>> linearize(Tree<T> tree) {
        // Checked only when assertions are enabled.
        assert (tree != null);
        // The skip-list set has no comparator, so it keeps paths sorted by NodePath's natural
        // order, and elements must be comparable.
        Collection<NodePath<T>> nodePaths = new ConcurrentSkipListSet<>();
        Map<NodePath<T>, Tree<T>> pathsFound = new ConcurrentHashMap<>();
        Map<NodePath<T>, Tree<T>> currentNodePaths = new ConcurrentHashMap<>();
        // Starts out as the seed map only so that the loop's emptiness test passes on the first
        // pass.
        Map<NodePath<T>, Tree<T>> nextNodePaths = currentNodePaths;
        // The empty path maps to the whole tree, so the first level's keys are single-value paths.
        currentNodePaths.put(new ImmutableNodePath<>(Collections.emptyList()), tree);
        while (!nextNodePaths.isEmpty()) {
            // Paths whose subtree is empty are leaves and are filtered out, so the loop ends once
            // a level contains only leaves.
            nextNodePaths = currentNodePaths.entrySet()
                    .parallelStream()
                    .filter(nodePathTreeEntry -> !nodePathTreeEntry.getValue().getNodes().isEmpty())
                    .collect(new Collector<Map.Entry<NodePath<T>, Tree<T>>, ConcurrentHashMap<NodePath<T>, Tree<T>>, Map<NodePath<T>, Tree<T>>>() {
                        @Override
                        public Supplier<ConcurrentHashMap<NodePath<T>, Tree<T>>> supplier() {
                            return ConcurrentHashMap::new;
                        }
                        @Override
                        public BiConsumer<ConcurrentHashMap<NodePath<T>, Tree<T>>, Map.Entry<NodePath<T>, Tree<T>>> accumulator() {
                            return (collectedEntries, treeEntry) -> {
                                List<T> nodeList = treeEntry.getKey().getNodes();
                                treeEntry.getValue().getNodes().forEach(node -> {
                                    // The key is the parent's node list plus this node's value;
                                    // siblings giving an equal key share it: their child trees are
                                    // joined, and a leaf among them keeps its own path.
                                    NodePath<T> nodePath = new ImmutableNodePath<>(nodeList, node.getValue());
                                    // ConcurrentHashMap.merge is atomic, so threads that collide
                                    // on the same key combine their trees safely.
                                    collectedEntries.merge(nodePath, node.getChildTree(), (previousTree, childTree) -> {
                                        // The joined tree below is non-empty whenever either side
                                        // had nodes, so the final leaf scan would miss this path;
                                        // it is added here instead.
                                        if (previousTree.getNodes().isEmpty() || childTree.getNodes().isEmpty())
                                            nodePaths.add(nodePath);
                                        List<Node<T>> joinedNodes = new ArrayList<>(previousTree.getNodes());
                                        joinedNodes.addAll(childTree.getNodes());
                                        // Tree has one abstract method, so a lambda returning the
                                        // joined list serves as the merged subtree.
                                        return () -> joinedNodes;
                                    });
                                });
                            };
                        }
                        @Override
                        public BinaryOperator<ConcurrentHashMap<NodePath<T>, Tree<T>>> combiner() {
                            // A concurrent, unordered collector on a parallel stream shares one
                            // map, so this combiner is not needed in that mode.
                            return (map1, map2) -> {
                                map1.putAll(map2);
                                return map1;
                            };
                        }
                        @Override
                        public Function<ConcurrentHashMap<NodePath<T>, Tree<T>>, Map<NodePath<T>, Tree<T>>> finisher() {
                            return (map) -> map;
                        }
                        @Override
                        public Set<Characteristics> characteristics() {
                            return new HashSet<>(Arrays.asList(Characteristics.UNORDERED, Characteristics.IDENTITY_FINISH,
                                    Characteristics.CONCURRENT));
                        }
                    });
            // Each level is recorded because currentNodePaths is replaced, and the leaf scan below
            // needs every level.
            pathsFound.putAll(nextNodePaths);
            currentNodePaths = nextNodePaths;
        }
        pathsFound.entrySet().parallelStream().forEach(new Consumer<Map.Entry<NodePath<T>, Tree<T>>>() {
            @Override
            public void accept(Map.Entry<NodePath<T>, Tree<T>> nodePathTreeEntry) {
                // An empty subtree marks a leaf, which keeps its full path.
                if (nodePathTreeEntry.getValue().getNodes().isEmpty()) {
                    nodePaths.add(nodePathTreeEntry.getKey());
                }
            }
        });
        return nodePaths;
    }
}
