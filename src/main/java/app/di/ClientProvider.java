package app.di;

import okhttp3.OkHttpClient;
import remote.RemoteClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ClientProvider {
  public static RemoteClient provideClient(NetworkModule module, OkHttpClient client) {
    // Wraps an existing OkHttpClient, so the client provider must resolve before this one.
    return Preconditions.checkNotNullFromProvides(module.createSecondaryClient(client));
  }
}
