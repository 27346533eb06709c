/*
 * The callback for the end of a stream, taking no value.
 */
package functions;

public interface CompletionAction {
    void run();
}
