/*
 * Immutable description of one in-app notification: title, content text, icon address, the intent
 * to open on tap, and a type code. Values are set on the Builder and copied in by the private
 * constructor. The Builder turns a channel key string into one of the Type constants.
 */
package vn.soltavel.app.ui.inappnotification;

import android.content.Intent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import vn.soltavel.app.data.local.Mapper;

public class InAppNotification {

    /**
     * Delegates to typeFromKey. Builder.type maps through it and unboxes the Integer result to
     * int.
     */
    private static final Mapper<String, Integer> typeMapper = key -> typeFromKey(key);

    public int getType() {
      return type;
    }
    private InAppNotification(Builder builder) {
        type = builder.type;
        title = builder.title;
        content = builder.content;
        icon = builder.icon;
        intent = builder.intent;
    }

    @Type
    private static Integer typeFromKey(String typeString) {
      switch (typeString) {
        case "private_chat_id":
        return Type.PRIVATE_CHAT;

        case "short_video_channel_id":
        return Type.VIDEO;

        case "other_channel_id":
        return Type.OTHER;

        case "general_id":
        return Type.NEW_STREAM;

        default:
        return Type.UNCLASSIFIED;
      }
    }

    @Type
    private int type;
    private String title;
    private String content;
    private String icon;
    private Intent intent;

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getTitle() {
        return title;
    }

    public static final class Builder {
        /**
         * Stays 0, which is UNCLASSIFIED, when type is never called.
         */
        @Type
        private int type;
        private String title;
        private String content;
        private String icon;
        private Intent intent;

        public Builder content(String val) {
            content = val;
            return this;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public Intent getIntent() {
            return intent;
        }

        public String getTitle() {
            return title;
        }

        @Type
        public int getType() {
            return type;
        }

        public Builder icon(String val) {
            icon = val;
            return this;
        }

        public Builder intent(Intent val) {
            intent = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        /**
         * Takes the channel key, not the number: type("short_video_channel_id") stores VIDEO,
         * which is 2.
         */
        public Builder type(String type) {
          this.type = InAppNotification.typeMapper.map(type);
            return this;
        }

        public InAppNotification build() {
            return new InAppNotification(this);
        }
    }


    /**
     * With source retention, the annotation marks which ints are type codes but does not appear in
     * the class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
      int UNCLASSIFIED = 0;
      int PRIVATE_CHAT = 1;
      int VIDEO = 2;
      int NEW_STREAM = 3;
      int OTHER = 4;
    }

}
