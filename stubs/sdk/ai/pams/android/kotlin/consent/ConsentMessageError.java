// Stand-in for the consent SDK's consent-message error (the SDK is not served by any registry).
package ai.pams.android.kotlin.consent;

public final class ConsentMessageError implements ConsentResult {
    private final String errorCode;
    private final String errorMessage;

    public ConsentMessageError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
