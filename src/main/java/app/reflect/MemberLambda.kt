package app.reflect

import java.lang.reflect.Member
import kotlin.jvm.internal.Lambda

// Supplies the member found by the given reflector.
private class MemberLambda(
    private val reflector: Reflector<Any?, Any?, Any?>
) : Lambda<Member>(0), () -> Member {
    /**
     * The member is looked up on every call, never cached here.
     */
    override fun invoke(): Member {
        return reflector.findMember()
    }
}
