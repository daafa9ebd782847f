package inbox;

import android.content.Context;

import java.util.Locale;

import app.locale.LocaleHelperKt;

/**
 * Gives the app's language code: the one the user chose, else the device's. View models compare it
 * with the LocaleStyle values.
 */
public class UserTokenProvider {
  private final Context context;

  public UserTokenProvider(Context context) {
    this.context = context;
  }

  public String getToken() {
    return LocaleHelperKt.getSelectedLanguage(context, Locale.getDefault().getLanguage());
  }
}
