package exception;

/**
 * Thrown by a MutableTree that rejects a node.
 */
public class TreeInsertionException extends Exception {
}
