/*
 * Contract for injecting dependencies into a MainActivity from injectActivity.
 */
package com.lanlenia.android.main;

public interface MainActivityComponent {

    void injectMainActivity(MainActivity activity);

}
