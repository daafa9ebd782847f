package com.lanlenia.android.membercard.privilege;

import dagger.internal.Factory;

// Key derived from the view model's class name.
public final class MemberCardPrivilegeDetailViewModelKey {
   /**
    * Reads only viewModelClassName(), so a rename must update that string too.
    */
   public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MemberCardPrivilegeDetailViewModelName.viewModelClassName());
  }
}
