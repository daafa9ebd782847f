package com.lanlenia.android.membercard.cards.banner;

/**
 * Hilt_MemberCardBannerFragment casts the fragment's component to this type to inject the fragment.
 */
public interface MemberCardBannerFragmentComponent {
  void injectMemberCardBannerFragment(MemberCardBannerFragment fragment);
}
