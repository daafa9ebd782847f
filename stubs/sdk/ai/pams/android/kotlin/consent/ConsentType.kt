// Stand-in for the consent SDK's permission kinds (the SDK is not served by any registry); a kind the
// app does not name is Other.
package ai.pams.android.kotlin.consent

enum class ConsentType {
    TermsAndConditions,
    PrivacyOverview,
    Other;

    companion object {
        fun of(name: String?): ConsentType = values().firstOrNull { it.name == name } ?: Other
    }
}
