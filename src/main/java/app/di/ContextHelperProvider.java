package app.di;

import android.content.Context;

import thirdpartystore.ThirdPartyStore;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class ContextHelperProvider implements ViewModelKeyProvider {
  public static ThirdPartyStore provideThirdPartyStore(Context context) {
    // Needs only a Context, so nothing else in the graph has to exist first.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideThirdPartyStore(context));
  }
}
