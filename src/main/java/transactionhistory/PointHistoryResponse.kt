package transactionhistory

/**
 * The point history response (v1/loyalty/point/history) under the name that its callers use.
 */
typealias PointHistoryResponse = PointHistory
