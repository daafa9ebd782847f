package progress

/**
 * The loading dialog that each screen holds for its own requests.
 */
class PizzaTracker : LoadingDialog()
