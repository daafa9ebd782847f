package app.di;

import android.app.job.JobScheduler;
import android.content.Context;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class JobSchedulerProvider implements ViewModelKeyProvider {
  public static JobScheduler provideJobScheduler(Context context) {
    // Gets the JobScheduler through AppModule from a Context, and CartProvider takes the result.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideJobScheduler(context));
  }
}
