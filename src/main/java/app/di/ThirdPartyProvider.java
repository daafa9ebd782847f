package app.di;

import com.lanlenia.android.common.thirdparty.ApiRequester;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class ThirdPartyProvider implements ViewModelKeyProvider {
  public static ApiRequester provideThirdPartyClient() {
    // Takes no arguments, so it depends on nothing else in the graph.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideThirdPartyClient());
  }
}
