/*
 * Creates the DorbeTorApi from a Retrofit through NetworkModule.createDorbeTorApi; as with the
 * other API providers, a null result throws NullPointerException.
 */
package app.di;

import app.dorbetor.DorbeTorApi;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class WebSocketServiceProvider {
  public static DorbeTorApi provideDorbeTorApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.createDorbeTorApi(retrofit));
  }
}
