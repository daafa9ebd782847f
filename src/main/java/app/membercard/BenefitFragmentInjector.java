package app.membercard;

import com.lanlenia.android.benefits.BenefitFragment;

/**
 * Hilt_BenefitFragment casts the fragment's component to this type to inject the fragment.
 */
public interface BenefitFragmentInjector {
  void injectFragment(BenefitFragment fragment);
}
