/*
 * Fills the coupon detail screen from one PrivilegeDetailsData: the banner image with a
 * placeholder, the title, expiry and usage box, and the HTML detail text, which needs the
 * lifecycle scope to size itself after layout.
 */
package app.coupon.binding

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope

import com.minor.pizzacompany.R

import app.binding2.CouponDetailBinding

import app.coupon3.PrivilegeDetailsData

import app.ui.ext.loadImage

fun CouponDetailBinding.bindCouponDetail(
    data : PrivilegeDetailsData,
    showTags : Boolean,
    lifecycleScope: LifecycleCoroutineScope
) {
    bannerImage.loadImage(data.image,ContextCompat.getDrawable(root.context, R.drawable.place_holder))
    descriptionBox.bindUsageOptions(
        title = data.shopProductTitle,
        expiryDate = data.dateActiveEnd,
        isOnline = data.shopProductUseType?.contains("Online")==true,
        isInStore= data.shopProductUseType?.contains("In-Store")==true,
        showTags = showTags
    )
    privilegeDetail.bindPrivilegeDetail(data.shopProductDetail,lifecycleScope)
}
