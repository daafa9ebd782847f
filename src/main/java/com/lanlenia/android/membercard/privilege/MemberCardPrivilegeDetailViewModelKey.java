package com.lanlenia.android.membercard.privilege;

import zs.a_2;

// Key derived from the view model's class name.
public final class MemberCardPrivilegeDetailViewModelKey implements a_2 {
   /**
    * Reads only viewModelClassName(), so a rename must update that string too.
    */
   public static String viewModelKey() {
    return ss.d_2.d(MemberCardPrivilegeDetailViewModelName.viewModelClassName());
  }
}
