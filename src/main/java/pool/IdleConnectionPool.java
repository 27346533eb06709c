package pool;

import java.util.concurrent.TimeUnit;

import tasks.TaskDispatcher;

/**
 * A pool of idle connections: its dispatcher and the unit its keep-alive is counted in.
 */
public record IdleConnectionPool(TaskDispatcher dispatcher, TimeUnit keepAliveUnit) {
}
