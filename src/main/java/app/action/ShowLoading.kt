/*
 * Loading value with an optional message that defaults to null. It implements each of the
 * interfaces listed, so one instance fits wherever any of them is expected.
 */
package app.action

data class ShowLoading(val message: String? = null) :
    CouponsUiState,
    Banner2,
    Request,
    Sheet,
    Prompt,
    Navigation,
    Command,
    Route,
    Warning,
    Intent2,
    ScreenEvent,
    Dialog2,
    Toast2,
    Points,
    Message,
    Shortcut,
    Cart2,
    Reward,
    Alert,
    Status2,
    Notice,
    Refresh,
    Coupon2,
    Error
