/*
 * Contract for injecting dependencies into a LoyaltyProgramActivity, called from injectActivity.
 */
package com.lanlenia.android.loyalty_program.ui;

public interface LoyaltyProgramActivityComponent {

    void injectLoyaltyProgramActivity(LoyaltyProgramActivity loyaltyProgramActivity);

}
