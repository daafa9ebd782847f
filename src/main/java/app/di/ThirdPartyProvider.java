/*
 * Returns the ApiRequester from AppModule.INSTANCE.provideThirdPartyClient without needing any
 * inputs; a null result throws NullPointerException.
 */
package app.di;

import com.lanlenia.android.common.thirdparty.ApiRequester;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ThirdPartyProvider {
  public static ApiRequester provideThirdPartyClient() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideThirdPartyClient());
  }
}
