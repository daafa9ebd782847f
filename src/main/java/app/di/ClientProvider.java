package app.di;

import http.HttpClient;
import secondaryclient.SecondaryClient;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class ClientProvider implements ViewModelKeyProvider {
  public static SecondaryClient provideClient(NetworkModule module, HttpClient client) {
    // Wraps an existing HttpClient, so the client provider must resolve before this one.
    return ClassNameHelper.checkNotNullFromProvides(module.createSecondaryClient(client));
  }
}
