/*
 * Emits the exclusive list filtered by schedule, ordered by each item's sort value and wrapped in
 * ExclusiveItems. Unscheduled items pass as they are. Scheduled ones pass only if today is in
 * their weekday list and the current time lies within their start and end timestamps.
 */
package app.usecase.coupon

import app.coupon.repository.ExclusiveRepository
import app.coupon3.ExclusiveItems
import app.extensions.whenAllNonNull2
import app.textutil.parseDate
import datetime.DateTimeUtils
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetExclusiveListUseCase(
    private val exclusiveRepository: ExclusiveRepository
) {
    operator fun invoke(): Flow<ExclusiveItems> {
        return exclusiveRepository.getExclusiveList()
            .map {
                it.filter { item ->
                    if (item.isSchedule == false) {
                        true
                    } else {
                        val now = DateTimeUtils.getCurrentDate()
                        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1 // 星期一为1，星期日为0
                        val startDate = "${item.startDate} ${item.startTime}".parseDate("yyyy-MM-dd HH:mm:ss")
                        val endDate = "${item.endDate} ${item.endTime}".parseDate("yyyy-MM-dd HH:mm:ss")

                        // If either date fails to parse, the item is dropped. For example,
                        // weekdays "1,3" keeps the item only on Monday or Wednesday, and both time
                        // bounds are inclusive.
                        whenAllNonNull2(startDate, endDate) { sDate, eDate ->
                            item.weekdays?.split(",")?.contains("$day") == true
                                    && now >= sDate
                                    && now <= eDate
                        } ?: false

                    }
                }
                    .sortedBy { it.sort }
            }
            .map { items ->
                ExclusiveItems(items)
            }
    }
}
