package app.di;

import app.adapter.FlowProvider;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class CoreServiceProvider implements ViewModelKeyProvider {
  public static FlowProvider provideFlow() {
    // The method name differs from the AppModule call, but both yield the FlowProvider.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideConverter());
  }
}
