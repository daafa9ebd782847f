package app.di;

import com.google.gson.Gson;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class GsonProvider implements ViewModelKeyProvider {
  public static Gson provideGson() {
    // This provides the Gson that the converter factory and cart repository providers take.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.createGson());
  }
}
