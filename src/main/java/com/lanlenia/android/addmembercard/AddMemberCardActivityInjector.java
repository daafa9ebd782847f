/*
 * Contract that Hilt_AddMemberCardActivity.inject calls on its component to inject an
 * AddMemberCardActivity.
 */
package com.lanlenia.android.addmembercard;

public interface AddMemberCardActivityInjector
{
    void injectAddMemberCardActivity(AddMemberCardActivity activity);
}
