/*
 * Names the kinds of button a customization can target: five predefined kinds, each with one
 * shared instance, plus Custom for any other name. Factory turns a string into one of these.
 */
package app.ui.customization

import java.util.Locale

sealed class ButtonType(internal val typeName: String) {

    class Custom(type: String) : ButtonType(type)
    /**
     * The private constructor means the companion's instance is the only Resend, so every lookup
     * of this kind yields the same object; the same holds for the other four.
     */
    class Resend private constructor() : ButtonType("RESEND") {
        companion object {
            val instance = Resend()
        }
    }

    class Submit private constructor() : ButtonType("SUBMIT") {
        companion object {
            val instance = Submit()
        }
    }

    class Next private constructor() : ButtonType("NEXT") {
        companion object {
            val instance = Next()
        }
    }

    class Continue private constructor() : ButtonType("CONTINUE") {
        companion object {
            val instance = Continue()
        }
    }

    class Cancel private constructor() : ButtonType("CANCEL") {
        companion object {
            val instance = Cancel()
        }
    }

    companion object Factory {
        fun fromType(type: String): ButtonType =
            when (type.uppercase(Locale.ROOT)) {
                Resend.instance.typeName -> Resend.instance
                Submit.instance.typeName -> Submit.instance
                Next.instance.typeName -> Next.instance
                Continue.instance.typeName -> Continue.instance
                Cancel.instance.typeName -> Cancel.instance
                else -> Custom(type)
            }
    }
}
