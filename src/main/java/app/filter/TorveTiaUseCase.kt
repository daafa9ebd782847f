/*
 * Fetches the filter list from the repository and returns a flow that emits each list without
 * entries whose id is "all". MappedFilterFlow does no work until it is collected. Collecting it
 * collects the repository flow, with the downstream collector wrapped in ExcludeAllCollector,
 * which filters each list before forwarding it.
 */
package app.filter

import com.lanlenia.android.common.entity.pizza.TorveTia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import torvetia.TorveTiaListRepository

class TorveTiaUseCase(private val torveTiaListRepository: TorveTiaListRepository) {

    /**
     * Each call builds a new wrapper around the repository flow, so every collector gets its own
     * filtered stream.
     */
    fun fetchFilters(refresh: Boolean): Flow<List<TorveTia>> =
        MappedFilterFlow(torveTiaListRepository.getListPizzaFilters(refresh))

    // Passes each emitted list on without its "all" entries.
    class ExcludeAllCollector(private val collector: FlowCollector<List<TorveTia>>)
        : FlowCollector<List<TorveTia>> {

        override suspend fun emit(value: List<TorveTia>) = collector.emit(value.filter { item -> item.id != "all" })
    }

    class MappedFilterFlow(private val target : Flow<List<TorveTia>>) : Flow<List<TorveTia>> {

        override suspend fun collect(collector: FlowCollector<List<TorveTia>>) = target
                .collect(ExcludeAllCollector(collector))
    }
}
