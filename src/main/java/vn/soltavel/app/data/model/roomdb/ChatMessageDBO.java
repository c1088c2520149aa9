package vn.soltavel.app.data.model.roomdb;

/**
 * Public-field record of one chat message. Every field is boxed, so assigning an unset one to a
 * primitive such as int throws NullPointerException.
 */
public class ChatMessageDBO {

    public Long id;

    public Integer channelId;

    public Long roomId;

    public Integer messageId;

    public Integer messageType;

    public Integer senderId;

    public Integer receiverId;


    public String message;

    public Integer attachmentType;

    public Long attachmentId;


    public Long createdTime;


    public Integer state;

    public Integer unreadFlag;
}
