/*
 * Creates the ThirdPartyStore from a Context through AppModule.INSTANCE.provideThirdPartyStore; a
 * null return fails with NullPointerException instead of being injected.
 */
package app.di;

import android.content.Context;

import thirdpartystore.ThirdPartyStore;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContextHelperProvider {
  public static ThirdPartyStore provideThirdPartyStore(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideThirdPartyStore(context));
  }
}
