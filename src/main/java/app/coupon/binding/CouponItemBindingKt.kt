/*
 * Binds one coupon row in the filter list, either from a Coupon2 or from the shopProduct inside a
 * NewsHeader. Both paths share the same expiry formatting and usage-type checks, so rows look
 * alike whichever source fills them. The NewsHeader path tolerates a missing shopProduct by
 * passing nulls through.
 */
package app.coupon.binding

import com.minor.pizzacompany.R

import app.binding2.CouponsFilterItemBinding

import app.coupon3.Coupon2
import app.coupon3.NewsHeader

import app.textutil.formatDateLocalized
import app.textutil.parseDate

import app.ui.ext.loadImage
import app.ui.ext.setVisibleOrGone

fun CouponsFilterItemBinding.bindCouponListItem(item: Coupon2) {
    titleText.text = item.shopProductTitle

    detailText.text = item.shopProductDescription
    dateText.text = root.context.getString(R.string.label_valid_until, formatExpiryDate(item.dateActiveEnd))
    couponImage.loadImage(item.image,root.context.getDrawable(R.drawable.place_holder))
    val isInStoreVisible = hasInStore(item.shopProductUseType)
    val isOnlineVisible = hasOnline(item.shopProductUseType)
    // Each tag is shown only when its usage applies, and its activated state mirrors that same
    // flag.
    inStoreTagText.apply {
        isActivated = isInStoreVisible
        setVisibleOrGone(visible = isInStoreVisible)
    }
    onlineTagText.apply {
        isActivated = isOnlineVisible
        setVisibleOrGone(visible = isOnlineVisible)
    }

}
/**
 * Parses the server timestamp pattern and reformats it with an abbreviated month name; a null
 * date, or a null from parseDate, yields null.
 */
fun formatExpiryDate(date: String?): String? {
    return date
        ?.let { it.parseDate("yyyy-MM-dd HH:mm:ss") }
        ?.let { it.formatDateLocalized("d MMM yyyy") }
}
/**
 * Matches whole list elements case-sensitively, so ["Online", "In-Store"] turns on both tags,
 * while "in-store" or a null list gives false.
 */
fun hasInStore(usages:List<String?>?) = usages?.contains("In-Store") == true
fun hasOnline(usages:List<String?>?) = usages?.contains("Online") == true
fun CouponsFilterItemBinding.bindCouponFilterItem(item: NewsHeader) {
    val data = item.shopProduct
    titleText.text = data?.shopProductTitle
    detailText.text = data?.shopProductDescription
     dateText.text = root.context.getString(R.string.label_valid_until, formatExpiryDate(data?.dateActiveEnd))
    val imageUrl = data?.image
    couponImage.loadImage(imageUrl,root.context.getDrawable(R.drawable.place_holder))
    val isInStoreVisible = hasInStore(data?.shopProductUseType)
    val isOnlineVisible = hasOnline(data?.shopProductUseType)
    inStoreTagText.apply {
        isActivated = isInStoreVisible
        setVisibleOrGone(visible = isInStoreVisible)
    }
   onlineTagText.apply {
        isActivated = isOnlineVisible
        setVisibleOrGone(visible = isOnlineVisible)
    }
}
