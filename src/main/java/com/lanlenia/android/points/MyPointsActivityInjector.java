/*
 * MyPointsActivity's Hilt base casts its component to this type to inject the activity.
 */
package com.lanlenia.android.points;

public interface MyPointsActivityInjector {
    void injectMyPointsActivity(MyPointsActivity myPointsActivity);
}
