package app.di;

import app.dorbetor.DorbeTorApi;
import retrofit2.Retrofit;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class WebSocketServiceProvider implements ViewModelKeyProvider {
  public static DorbeTorApi provideDorbeTorApi(NetworkModule module, Retrofit retrofit) {
    // Creates this API on the Retrofit passed in, the same way the loyalty API is created.
    return ClassNameHelper.checkNotNullFromProvides(module.createDorbeTorApi(retrofit));
  }
}
