/*
 * Hands each event to an executor. There the backend named by the context is looked up and allowed
 * to decorate the event. Then, inside the synchronization guard, the event is persisted and the
 * work scheduler is asked to schedule work for that context. The callback receives null on
 * success, or the exception that stopped the chain.
 */
package app.scheduling;

import runtime.EventInternal;
import runtime.TransportContext;
import runtime.TransportRuntime;

import backends.BackendRegistry;
import backends.TransportBackend;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import transport.TransportCallback;
import jobscheduling.WorkScheduler;
import persistence.EventStore;
import synchronization.SynchronizationGuard;

public class DefaultScheduler implements Scheduler {
    /**
     * The logger is named after TransportRuntime, not this class, so its warnings appear under
     * that logger name.
     */
    private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    private final Executor executor;
    private final BackendRegistry backends;
    private final WorkScheduler workScheduler;
    private final EventStore eventStore;
    private final SynchronizationGuard guard;

    public DefaultScheduler(
            Executor executor,
            BackendRegistry backendRegistry,
            WorkScheduler workScheduler,
            EventStore eventStore,
            SynchronizationGuard guard) {
        this.executor = executor;
        this.backends = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    @Override
    public void send(TransportContext transportContext, EventInternal eventInternal, TransportCallback transportCallback) {
        // send returns at once, and lookup, persistence and the callback all run on the executor.
        // Callers cannot assume the event is stored when send returns.
        this.executor.execute(
                () -> scheduleEvent(transportContext, transportCallback, eventInternal));
    }

    private void scheduleEvent(TransportContext transportContext, TransportCallback callback, EventInternal event) {
        try {
            TransportBackend backend = backends.get(transportContext.getBackendName());
            // An unregistered backend name is reported to the callback as an
            // IllegalArgumentException, and nothing is persisted or scheduled.
            if (backend == null) {
                String message = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                logger.warning(message);
                callback.onComplete(new IllegalArgumentException(message));
                return;
            }
            EventInternal modifiedEvent = backend.decorate(event);
            // Persisting and scheduling both run inside the guard's critical section, after
            // decoration and before the success callback. If either of them throws, the catch
            // below reports the error instead of null.
            guard.runCriticalSection(() -> persistAndSchedule(transportContext, modifiedEvent));
            callback.onComplete(null);
        } catch (Exception e) {
            // Exceptions from lookup, decoration or the guarded section are logged with their
            // message and then handed to the callback.
            logger.warning("Error scheduling event " + e.getMessage());
            callback.onComplete(e);
        }
    }

    private Object persistAndSchedule(TransportContext transportContext, EventInternal modifiedEvent) {
        eventStore.persist(transportContext, modifiedEvent);
        workScheduler.schedule(transportContext, 1);
        // Returns null only because the guard's critical-section callback must return a value.
        return null;
    }
}
