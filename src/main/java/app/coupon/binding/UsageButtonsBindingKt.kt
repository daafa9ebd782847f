/*
 * Fills the description box with the title, online and in-store tags, use buttons and a localized
 * expiry line. Visibility follows the two usage flags, and the click callbacks default to no-ops
 * when callers omit them.
 */
package app.coupon.binding

import com.minor.pizzacompany.R

import app.binding2.DescriptionBoxButtonsBinding

import app.textutil.formatDateLocalized
import app.textutil.parseDate

import app.ui.ext.setVisible

fun DescriptionBoxButtonsBinding.bindUsageOptions(
    title: String?,
    expiryDate: String?,
    isOnline: Boolean,
    isInStore: Boolean,
    showTags: Boolean = true,
    onUseOnlineButtonClicked: () -> Unit = {},
    onUseAtStoreButtonClicked: () -> Unit = {}
) {
    titleText.text = title
        onlineTagText.text = root.context.getString(R.string.label_online)
        inStoreTagText.text = root.context.getString(R.string.label_in_store)

    // With neither usage the whole box is hidden; the tag row also needs showTags, while each
    // button follows only its own flag.
    rootLayout.setVisible(isOnline||isInStore)
    onlineTagText.setVisible(isOnline)
    inStoreTagText.setVisible(isInStore)
    tagLayout.setVisible((isOnline||isInStore) && showTags)

    useOnlineButton.setVisible(isOnline)
    useAtStoreButton.setVisible(isInStore)

    useOnlineButton.setOnClickListener { onUseOnlineButtonClicked() }
    useAtStoreButton.setOnClickListener { onUseAtStoreButtonClicked() }


    // Same source pattern as the list rows, but formatted with the full month name.
    val parsedDate = expiryDate
        ?.let { it.parseDate("yyyy-MM-dd HH:mm:ss") }
    val formattedDate = parsedDate?.let {
        it.formatDateLocalized("d MMMM yyyy")
    }

    descriptionText.text = root.context.getString(
        R.string.label_expire_date,
        formattedDate
    )
}
