/*
 * Builds an OrderStatusViewModel from a tracker, a pickup time calculator, a repository, a chat
 * helper and a saved state handle.
 */
package com.lanlenia.android.pizza.pizzatracking.orderstatus;

import androidx.lifecycle.SavedStateHandle;

import com.lanlenia.android.common.entity.LiveChatHelper;

import domain.tracking.OrderTracker;
import domain.tracking.PickupTimeCalculator;

/**
 * Creates instances of <code>OrderStatusViewModel</code>.
 */
public final class OrderStatusViewModelFactory {
    public static OrderStatusViewModel create(OrderTracker tracker,
            PickupTimeCalculator pickupTimeCalculator, OrderStatusRepository repository,
            LiveChatHelper liveChatHelper, SavedStateHandle handle) {
        // The arguments are passed on in the same order and without checks, so a null reaches the
        // view model constructor unchanged.
        return new OrderStatusViewModel(tracker, pickupTimeCalculator, repository, liveChatHelper,
                handle);
    }
}
