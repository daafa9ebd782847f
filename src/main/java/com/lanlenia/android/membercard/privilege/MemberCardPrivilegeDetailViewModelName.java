package com.lanlenia.android.membercard.privilege;

// Fully qualified class name of the view model.
public final class MemberCardPrivilegeDetailViewModelName {
   /**
    * Must match the view model's real class name, since the key comes from it.
    */
   public static String viewModelClassName() {
    return "com.lanlenia.android.membercard.privilege.MemberCardPrivilegeDetailViewModel";
  }
}
