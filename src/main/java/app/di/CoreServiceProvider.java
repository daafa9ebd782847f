/*
 * Returns the FlowProvider made by AppModule.INSTANCE.provideConverter, failing with
 * NullPointerException on null.
 */
package app.di;

import app.adapter.FlowProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CoreServiceProvider {
  public static FlowProvider provideFlow() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConverter());
  }
}
