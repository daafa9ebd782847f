package app.chat.events;

import com.google.gson.annotations.SerializedName;

@eventgroup.EventGroup(groupId = "chatFileTransferEvents")
public class ChatFileTransferEvent extends analyticsevents.BaseEvent {

    @SerializedName("ftState")
    private final String ftState;

    @SerializedName("fileType")
    private final String fileType;

    public ChatFileTransferEvent(String screenName, String state, String fileType) {
        super("chat", screenName);
        this.ftState = state;
        // The type is normalized at construction, so only "image" or "document" is ever stored.
        this.fileType = normalizeFileType(fileType);
    }

    // Anything that is not an image (a missing type counts as one) is reported as a document
    private String normalizeFileType(String fileType) {
        if (fileType == null) {
            return "image";
        }

        // The match is case sensitive: "image/png" gives image, while "IMAGE/PNG" and
        // "application/pdf" both give document.
        if (fileType.contains("image")) {
            return "image";
        }

        return "document";
    }
}
