/*
 * Contract for injecting dependencies into a MemberCardActivity from injectActivity.
 */
package com.lanlenia.android.membercard;

public interface MemberCardActivityComponent {

    void injectMemberCardActivity(MemberCardActivity memberCardActivity);

}
