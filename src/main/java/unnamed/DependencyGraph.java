package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A directional Graph which can topologically sort its contents.
 *
 * @param <T> The type of elements in the Graph
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class DependencyGraph<T> {
    /**
     * Holds at most 10 edge lists, reused after clear instead of allocating new ones.
     */
    public final Pools.Pool<ArrayList<T>> nodePool = new Pools.SimplePool<>(10);
    /**
     * Every node is a key; its value lists the nodes it has edges to, or is null until its first
     * edge.
     */
    public final IndexedMap<T, ArrayList<T>> adjacency = new IndexedMap<>();
    public final ArrayList<T> sortedNodes = new ArrayList<>();
    public final HashSet<T> visitedNodes = new HashSet<>();

    /*
     * Adds a directed edge from node to incoming.
     *
     * @param node     A node previously added to the Graph.
     * @param incoming A node previously added to the Graph.
     */
    public void addEdge(@NonNull T node, @NonNull T incoming) {
        // Both ends must already be nodes. Duplicate edges are kept.
        if (!adjacency.containsKey(node) || !adjacency.containsKey(incoming)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before"
                    + " being added as an edge");
        }

        ArrayList<T> edges = adjacency.get(node);
        if (edges == null) {
            edges = obtainList();
            adjacency.put(node, edges);
        }
        edges.add(incoming);
    }

    /**
     * Adds a new node to the directional Graph.
     */
    public void addNode(@NonNull T node) {
        // Adding a node again keeps its existing edges.
        if (!adjacency.containsKey(node)) {
            adjacency.put(node, null);
        }
    }

    /**
     * Edge lists go back to the pool, emptied, before the map is cleared.
     */
    public void clear() {
        int size = adjacency.size();
        for (int i = 0; i < size; i++) {
            List<T> outgoingNodes = adjacency.valueAt(i);
            if (outgoingNodes != null) {
                releaseList((ArrayList<T>) outgoingNodes);
            }
        }
        adjacency.clear();
    }

    public boolean hasNode(@NonNull T node) {
        return adjacency.containsKey(node);
    }

    @NonNull
    public final ArrayList<T> obtainList() {
        ArrayList<T> list = nodePool.acquire();
        return list == null ? new ArrayList<>() : list;
    }

    @Nullable
    public List getEdges(@NonNull T node) {
        return adjacency.get(node);
    }

    @Nullable
    public List<T> getPredecessors(@NonNull T node) {
        // Null, not an empty list, when no node has an edge to node.
        List<T> predecessors = null;
        int size = adjacency.size();
        for (int i = 0; i < size; i++) {
            List<T> edges = adjacency.valueAt(i);
            if (edges != null && edges.contains(node)) {
                if (predecessors == null) {
                    predecessors = new ArrayList<>();
                }
                predecessors.add(adjacency.keyAt(i));
            }
        }
        return predecessors;
    }

    /**
     * Returns this graph's nodes in topological order.
     */
    @NonNull
    public ArrayList<T> topologicalSort() {
        // Results live in shared fields, so the returned list is overwritten by the next sort.
        sortedNodes.clear();
        visitedNodes.clear();

        // Start a DFS from each node in the graph
        int size = adjacency.size();
        // Every node is a DFS root, so unconnected nodes are included; a node comes after all
        // nodes it has edges to, e.g. with A→B, B precedes A.
        for (int i = 0; i < size; i++) {
            visit(adjacency.keyAt(i), sortedNodes, visitedNodes);
        }
        return sortedNodes;
    }

    /**
     * Recursive helper to detect cyclic dependencies and build up the topologically sorted list.
     */
    public final void visit(T node, ArrayList<T> sortedNodes, HashSet<T> visitedNodes) {
        // If we already have a sort order for this tree, reuse it
        if (sortedNodes.contains(node)) {
            return;
        }

        // visitedNodes holds only the current DFS path, so meeting a node on it means a cycle;
        // e.g. A→B and B→A throw.
        if (visitedNodes.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visitedNodes.add(node);

        ArrayList<T> outgoingEdges = adjacency.get(node);
        if (outgoingEdges != null) {
            for (int i = 0, size = outgoingEdges.size(); i < size; i++) {
                T ind = outgoingEdges.get(i);
                // Visit each child
                visit(ind, sortedNodes, visitedNodes);
            }
        }

        // Leaving the path here keeps a node reachable by two routes from being taken for a cycle.
        visitedNodes.remove(node);

        // Add self after all children
        sortedNodes.add(node);
    }

    /**
     * Cost grows with the total number of edges in the graph.
     */
    public boolean hasIncomingEdge(@NonNull T node) {
        // Perform a linear scan of all nodes and their edges
        int size = adjacency.size();
        for (int i = 0; i < size; i++) {
            List<T> outgoingNodes = adjacency.valueAt(i);
            if (outgoingNodes != null && outgoingNodes.contains(node)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cleared so a reused list starts empty; SimplePool drops the list once all 10 slots are
     * taken.
     */
    public final void releaseList(@NonNull ArrayList<T> list) {
        list.clear();
        nodePool.release(list);
    }
}
