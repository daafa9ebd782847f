/*
 * Gets the Android JobScheduler for a Context from AppModule.INSTANCE.provideJobScheduler;
 * CartProvider takes it, and a null result throws NullPointerException.
 */
package app.di;

import android.app.job.JobScheduler;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class JobSchedulerProvider {
  public static JobScheduler provideJobScheduler(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJobScheduler(context));
  }
}
