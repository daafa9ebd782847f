/*
 * Extends BaseViewModel without adding any fields or methods of its own.
 */
package com.lanlenia.android.rating

import app.base.BaseViewModel

class RatingDialogViewModel : BaseViewModel() {

}
