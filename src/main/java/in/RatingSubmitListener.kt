/*
 * Callback through which a parent fragment receives a submitted rating and comment.
 */
package `in`

import androidx.fragment.app.DialogFragment

interface RatingSubmitListener {

    fun onRatingSubmitted(fragment: DialogFragment, rating: Int, comment: String)
}
