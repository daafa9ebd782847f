package shared

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the club-card result screens' Hilt base (HiltSuccessResultFragment): a plain fragment
 * that inflates the layout it is given.
 */
abstract class SharedFragment(@LayoutRes layoutId: Int) : Fragment(layoutId)
