/*
 * Creates the five challenge screens directly with their no-argument constructors when the
 * FragmentManager asks for them by class name. Any other class is left to the default
 * FragmentFactory behaviour.
 */
package app.challenge.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

internal class DeliveryAddressCallbacks : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        when (FragmentFactory.loadFragmentClass(classLoader, className)) {
            ChallengeTextFragment::class.java -> {
                ChallengeTextFragment()
            }
            ChallengeRadioFragment::class.java -> {
                ChallengeRadioFragment()
            }
            ChallengeCheckboxFragment::class.java -> {
                ChallengeCheckboxFragment()
            }
            ChallengeMessageFragment::class.java -> {
                ChallengeMessageFragment()
            }
            ChallengeWebFragment::class.java -> {
                ChallengeWebFragment()
            }
            else -> super.instantiate(classLoader, className)
        }
}
