/*
 * Dagger factory that produces a WorkScheduler. It reads a Context, an EventStore, a
 * SchedulingConfig and a Clock from its four providers and passes them to
 * StoreModule.provideStore.
 */
package app.scheduling;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jobscheduling.SchedulingConfig;
import jobscheduling.WorkScheduler;
import persistence.EventStore;
import time.Clock;

public final class StoreFactory implements Factory<WorkScheduler> {
  private final Provider<Context> provider;

  private final Provider<EventStore> provider2;

  private final Provider<SchedulingConfig> provider3;

  private final Provider<Clock> provider4;

  public StoreFactory(
    Provider<Context> provider,
    Provider<EventStore> provider2,
    Provider<SchedulingConfig> provider3,
    Provider<Clock> provider4) {
    this.provider = provider;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
  }

  @Override
  public WorkScheduler get() {
    // The providers are read in the order context, event store, config, clock, and every get calls
    // StoreModule.provideStore again.
    return provideStore(provider.get(), provider2.get(), provider3.get(), provider4.get());
  }

  public static StoreFactory create(
    Provider<Context> provider,
    Provider<EventStore> provider2,
    Provider<SchedulingConfig> provider3,
    Provider<Clock> provider4) {
    return new StoreFactory(provider, provider2, provider3, provider4);
  }

  public static WorkScheduler provideStore(Context context, EventStore eventStoreImpl,
      SchedulingConfig schedulingConfig, Clock clock) {
    // A null from StoreModule.provideStore becomes a NullPointerException carrying this message,
    // instead of a null WorkScheduler being returned.
    return Preconditions.checkNotNull(StoreModule.provideStore(context, eventStoreImpl, schedulingConfig, clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
