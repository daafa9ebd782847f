/*
 * Helpers for EditText fields. They show error messages (on a TextInputLayout when it is the
 * direct parent), validate content by numeric type code and adapt text watchers to lambdas. The
 * validation helpers only set errors and never clear them after a valid result.
 */
package app.ui.ext

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.textutil.isValidEmail
import app.textutil.isValidPhone
import app.textutil.isValidUrl
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.minor.pizzacompany.R

/**
 * The input type is first set with the multi-line flag, so the view wraps text. Then the raw input
 * type is set to plain text, so the keyboard shows the given IME action instead of a newline key.
 */
fun TextInputEditText.setMultiline(imeOptions: Int = EditorInfo.IME_ACTION_NEXT) {
    inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
    setHorizontallyScrolling(false)
    maxLines = Integer.MAX_VALUE
    setImeOptions(imeOptions)
    setRawInputType(InputType.TYPE_CLASS_TEXT)
}

/**
 * Only the direct parent is checked, and passing null clears the shown error.
 */
fun EditText.setErrorText(errorMsg: String?) {
    val parent = parent
    if (parent is TextInputLayout) {
        parent.error = errorMsg
    } else {
        error = errorMsg
    }
}

// type: 2 = not empty, 3 = e-mail, 4 = URL, 5 = phone
fun EditText.validate(type: Int = 2, showError: Boolean = true): Boolean {
    // A type outside 2–5 returns false and shows no error.
    when (type) {
        5 -> {
            if (!text.toString().isValidPhone() && showError) {
                setInvalidPhoneError()
            }
            return text.toString().isValidPhone()
        }
        3 -> {
            if (!text.toString().isValidEmail() && showError) {
                setInvalidEmailError()
            }
            return text.toString().isValidEmail()
        }
        2 -> {
            // For non-null text this agrees with the return check below, so "   " both shows the
            // empty error and returns false.
            if (text.isNullOrBlank() && showError) {
                setEmptyFieldError()
            }
            return text.isNotEmpty() && !text.isBlank()
        }
        4 -> {
            if (!text.toString().isValidUrl() && showError) {
                setInvalidUrlError()
            }
            return text.toString().isValidUrl()
        }
    }
    return false
}

/**
 * This overload is chosen for TextInputEditText receivers only through the more specific overload
 * below. A null Editable reaches the block as the string "null".
 */
fun EditText.addTextChangeListener(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            block(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}

/**
 * This has the same behavior as the EditText version, but it resolves statically for
 * TextInputEditText receivers.
 */
fun TextInputEditText.addTextChangeListener(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            block(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}

/**
 * Unlike addTextChangeListener, this passes the raw Editable through, which may be null.
 */
fun EditText.addAfterTextChangedListener(afterTextChanged: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s)
        }

    })
}

/**
 * Each error helper resolves its message from the receiver's context, so the text follows the
 * current locale.
 */
fun EditText.setInvalidEmailError() = setErrorText(context.getString(R.string.error_invalid_email))

fun EditText.setEmptyFieldError() = setErrorText(context.getString(R.string.error_field_empty))

fun EditText.setInvalidPhoneError() = setErrorText(context.getString(R.string.error_invalid_phone))

fun EditText.setInvalidUrlError() = setErrorText(context.getString(R.string.error_invalid_url))
