/*
 * Gets the AppEventsTracker for a Context from AppModule.INSTANCE.provideThirdPartyManager,
 * throwing NullPointerException rather than passing a null tracker on.
 */
package app.di;

import android.content.Context;

import com.lanlenia.android.common.thirdparty.AppEventsTracker;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class TrackerProvider {
  public static AppEventsTracker provideThirdPartyManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideThirdPartyManager(context));
  }
}
