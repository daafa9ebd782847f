package view.ext

import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.ui.FlashDealsView

/**
 * Check if the promotion is a currently active FlashDeal based on its schedule.
 *
 * @param minutesBefore The configured number of minutes before the start that a deal shows.
 * @return True if the promotion is a FlashDeal and is currently active, false otherwise.
 */
fun Promotion.isFlashDealActive(minutesBefore: Long): Boolean {
    // A null flag counts as not a flash deal.
    if (this.isFlashDeal != true) return false

    val state = FlashDealsView.FlashDealsState.fromSchedule(
        startDate = this.flashDealStartDate,
        startTime = this.flashDealStartTime,
        endDate = this.flashDealEndDate,
        endTime = this.flashDealEndTime,
        minutesBefore = minutesBefore,
        applyDays = this.flashDealApplyDay ?: emptyList(),
    )
    
    // Only Idle counts as active. Every other schedule state returns false.
    return state is FlashDealsView.FlashDealsState.Idle
}
