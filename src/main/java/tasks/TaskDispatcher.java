/*
 * One enum constant, INSTANCE, is the only instance; it holds no state or methods.
 */
package tasks;

/**
 * The dispatcher that the connection pools share.
 */
public enum TaskDispatcher {
    INSTANCE
}
