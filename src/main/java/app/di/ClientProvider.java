package app.di;

import http.HttpClient;
import secondaryclient.SecondaryClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ClientProvider {
  public static SecondaryClient provideClient(NetworkModule module, HttpClient client) {
    // Wraps an existing HttpClient, so the client provider must resolve before this one.
    return Preconditions.checkNotNullFromProvides(module.createSecondaryClient(client));
  }
}
