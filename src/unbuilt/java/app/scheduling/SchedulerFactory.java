/*
 * Dagger factory that builds a new DefaultScheduler on every get. It pulls one value from each of
 * five providers and passes them to the constructor in order.
 */
package app.scheduling;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import jobscheduling.WorkScheduler;
import backends.BackendRegistry;
import persistence.EventStore;
import synchronization.SynchronizationGuard;

public final class SchedulerFactory
  implements Factory<DefaultScheduler> {
  private final Provider<Executor> executorProvider;

  private final Provider<BackendRegistry> backendsProvider;

  /**
   * Go by the type here, not the name. storeProvider supplies the WorkScheduler, guardProvider the
   * EventStore, and clockProvider the SynchronizationGuard.
   */
  private final Provider<WorkScheduler> storeProvider;

  private final Provider<EventStore> guardProvider;

  private final Provider<SynchronizationGuard> clockProvider;

  public SchedulerFactory(Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendsProvider,
      Provider<WorkScheduler> storeProvider, Provider<EventStore> guardProvider,
      Provider<SynchronizationGuard> clockProvider) {
    this.executorProvider = executorProvider;
    this.backendsProvider = backendsProvider;
    this.storeProvider = storeProvider;
    this.guardProvider = guardProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DefaultScheduler get() {
    // Each provider is read once per call, in constructor order: executor, backends, work
    // scheduler, event store, guard. An instance is shared between schedulers only if a provider
    // itself returns the same one.
    return newInstance(executorProvider.get(), backendsProvider.get(), storeProvider.get(), guardProvider.get(), clockProvider.get());
  }

  public static SchedulerFactory create(Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendsProvider,
      Provider<WorkScheduler> storeProvider, Provider<EventStore> guardProvider,
      Provider<SynchronizationGuard> clockProvider) {
    return new SchedulerFactory(executorProvider, backendsProvider, storeProvider, guardProvider, clockProvider);
  }

  /**
   * Static entry point that skips the providers and builds the scheduler directly from ready
   * values. No null checks are done here.
   */
  public static DefaultScheduler newInstance(Executor executor,
      BackendRegistry backendRegistry, WorkScheduler workSchedulerStub,
      EventStore eventStore, SynchronizationGuard configGuard) {
    return new DefaultScheduler(executor, backendRegistry, workSchedulerStub, eventStore, configGuard);
  }
}
