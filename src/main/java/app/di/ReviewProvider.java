package app.di;

import com.lanlenia.android.common.thirdparty.RemoteConfigSource;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class ReviewProvider implements ViewModelKeyProvider {
  public static RemoteConfigSource provideRemoteConfigSource() {
    // Returns the AppModule fallback as the RemoteConfigSource, and it takes no inputs.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideThirdPartyFallback());
  }
}
