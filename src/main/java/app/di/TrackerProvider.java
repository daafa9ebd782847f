package app.di;

import android.content.Context;

import com.lanlenia.android.common.thirdparty.AppEventsTracker;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class TrackerProvider implements ViewModelKeyProvider {
  public static AppEventsTracker provideThirdPartyManager(Context context) {
    // The method is named for a manager, but it returns an AppEventsTracker built from the
    // Context.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideThirdPartyManager(context));
  }
}
