/*
 * Dagger factory that supplies a SchedulingConfig. It takes a Clock from its provider and passes
 * it to SchedulingModule_ProvideSchedulingConfigFactory.provideSchedulingConfig.
 */
package app.scheduling;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jobscheduling.SchedulingConfig;
import time.Clock;

public final class ProvidedValueFactory implements Factory<SchedulingConfig> {
  private final Provider<Clock> provider;

  public ProvidedValueFactory(Provider<Clock> provider) {
    this.provider = provider;
  }

  @Override
  public SchedulingConfig get() {
    // A Clock is pulled from the provider on every get, so each call asks the module again.
    return provideValue(provider.get());
  }

  public static ProvidedValueFactory create(Provider<Clock> provider) {
    return new ProvidedValueFactory(provider);
  }

  public static SchedulingConfig provideValue(Clock clock) {
    // If the module method returns null, this throws NullPointerException with the given message
    // instead of returning null.
    return Preconditions.checkNotNull(SchedulingModule_ProvideSchedulingConfigFactory.provideSchedulingConfig(clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
