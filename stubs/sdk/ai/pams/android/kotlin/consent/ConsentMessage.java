// Stand-in for the consent SDK's consent message (the SDK is not served by any registry): one message
// of the consent server with its permissions, each of which the user allows or denies.
package ai.pams.android.kotlin.consent;

import java.util.List;

public final class ConsentMessage implements ConsentResult {
    private final String messageId;
    private final List<ConsentPermission> permissions;

    public ConsentMessage(String messageId, List<ConsentPermission> permissions) {
        this.messageId = messageId;
        this.permissions = permissions;
    }

    public String getMessageId() {
        return messageId;
    }

    public List<ConsentPermission> getPermissions() {
        return permissions;
    }

    public void allowAll() {
        for (ConsentPermission permission : permissions) permission.setAllowed(true);
    }

    public void denyAll() {
        for (ConsentPermission permission : permissions) permission.setAllowed(false);
    }
}
