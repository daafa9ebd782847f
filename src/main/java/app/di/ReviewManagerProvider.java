/*
 * Gets the Play Core ReviewManager for a Context from AppModule.INSTANCE.provideReviewManager,
 * throwing NullPointerException instead of injecting a null manager.
 */
package app.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ReviewManagerProvider {
  public static ReviewManager provideReviewManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReviewManager(context));
  }
}
