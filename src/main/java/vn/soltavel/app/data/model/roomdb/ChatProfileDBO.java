package vn.soltavel.app.data.model.roomdb;

/**
 * Public-field record of a chat user's profile. The follow, blocked and verified flags are
 * nullable Integers, not Booleans, so code must compare their values.
 */
public class ChatProfileDBO {

    public Integer userId;

    public String userName;

    public String displayName;

    public String avatar;

    public Integer birthday;

    public Integer gender;

    public Integer phoneNumber;

    public Integer isFollow;

    public Integer isBlocked;

    public Integer isVerified;

    public Long lastUpdateTime;

    public Integer state;
}
