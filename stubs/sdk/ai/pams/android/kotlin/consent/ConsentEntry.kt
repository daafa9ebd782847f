// Stand-in for the consent SDK's stored choices (the SDK is not served by any registry): what the
// contact allowed for one permission, and all such entries of one consent message (null when the
// contact never answered it).
package ai.pams.android.kotlin.consent

class ConsentEntry(val name: String, val allowed: Boolean)

class UserConsentPermissions(val messageId: String, val entries: List<ConsentEntry>?)

class AllowConsentResult(val messageId: String, val consentId: String)
