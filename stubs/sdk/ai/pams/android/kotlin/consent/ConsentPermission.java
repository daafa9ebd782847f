// Stand-in for the consent SDK's permission of a consent message (the SDK is not served by any
// registry): its name, its kind and whether the user allows it.
package ai.pams.android.kotlin.consent;

public final class ConsentPermission {
    private final String name;
    private final ConsentType type;
    private boolean allowed;

    public ConsentPermission(String name, ConsentType type, boolean allowed) {
        this.name = name;
        this.type = type;
        this.allowed = allowed;
    }

    public String getName() {
        return name;
    }

    public ConsentType getType() {
        return type;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }
}
