package com.lanlenia.android.membercard.privilege;

/**
 * Injects the members of a {@code MemberCardPrivilegeDetailFragment}.
 */
public interface MemberCardPrivilegeDetailInjector {
  /**
   * Called only from injectOnce(), at most once per fragment instance.
   */
  void injectFragment(MemberCardPrivilegeDetailFragment fragment);
}
