/*
 * Returns the RemoteConfigSource made by AppModule.INSTANCE.provideThirdPartyFallback; a null
 * value fails with NullPointerException.
 */
package app.di;

import com.lanlenia.android.common.thirdparty.RemoteConfigSource;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ReviewProvider {
  public static RemoteConfigSource provideRemoteConfigSource() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideThirdPartyFallback());
  }
}
