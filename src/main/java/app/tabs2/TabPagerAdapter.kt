/*
 * Supplies a ViewPager2 with two coupon tab fragments: one for barcodes and one for QR codes.
 */
package app.tabs2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.coupons.barcode.CouponsBarcodeFragment
import coupons.qrcode.CouponsQrCodeFragment

/**
 * Adapter providing two pages: the barcode list and the QR code list.
 */
class TabPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = 2

    /**
     * Each call builds a new fragment. Any position other than 0 or 1 falls back to the barcode
     * page, though getItemCount only allows 0 and 1.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> CouponsBarcodeFragment.newInstance()
        1 -> CouponsQrCodeFragment.newInstance()
        else -> CouponsBarcodeFragment.newInstance()
    }
}
