// Stand-in for the payment gateway SDK's model base type (the SDK is not served by any registry).
package co.solvilix.android.models

interface Model
