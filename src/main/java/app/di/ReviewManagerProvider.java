package app.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class ReviewManagerProvider implements ViewModelKeyProvider {
  public static ReviewManager provideReviewManager(Context context) {
    // Builds the review manager from a Context alone and needs no other graph entries.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideReviewManager(context));
  }
}
