package connection;

/**
 * A route to a host's port; two routes to the same place are equal.
 */
public record ConnectionRoute(String host, int port) {
}
