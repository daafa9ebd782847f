/*
 * Sets the review manager on an OrderStatusViewModel that has already been constructed.
 */
package com.lanlenia.android.pizza.pizzatracking.orderstatus;

import com.google.android.play.core.review.ReviewManager;

/**
 * Sets the review manager of an <code>OrderStatusViewModel</code>.
 */
public final class OrderStatusViewModelReviewInjector {
  public static void injectReviewManager(OrderStatusViewModel instance, ReviewManager reviewManager) {
    // Writes the field directly, so the field must be reachable from this package.
    instance.reviewManager = reviewManager;
  }
}
