/*
 * Holds the parameters for creating a stream and turns them into a flat map of string form fields.
 * Callers set values on the nested Builder, call build() to copy them into an instance, then call
 * getFields(), which leaves out null values so that only supplied fields are sent. The stream type
 * is an int, so it always appears in the map as decimal text, and it becomes "0" when never set.
 */
package vn.soltavel.app.data.model;

import java.util.HashMap;
import java.util.Map;

public class CreateStreamBody {
    private String authKey;
    private String city;
    private String country;
    private String latitude;
    private String longitude;
    private String packageGame;
    private int streamType;
    private String tags;
    private String share;
    private String title;
    private String accessToken;

    /**
     * Adds the pair only when both key and value are non-null, so an unset builder field leaves no
     * entry at all rather than a null value in the map.
     */
    private void putIfNotNull(Map<String, String> values, String key, String value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getAuthKey() {
        return authKey;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Builds a new HashMap on each call, so callers may change the result without affecting this
     * object. The map keys are wire names that differ from the field names: for example, longitude
     * goes under "longtitude" and latitude goes under "lattitude".
     */
    public Map<String, String> getFields() {
        final Map<String, String> fields = new HashMap<>();
        putIfNotNull(fields, "auth_key", authKey);
        putIfNotNull(fields, "title", title);
        putIfNotNull(fields, "longtitude", longitude);
        putIfNotNull(fields, "lattitude", latitude);
        putIfNotNull(fields, "city", city);
        putIfNotNull(fields, "country", country);
        putIfNotNull(fields, "package_game", packageGame);
        // String.valueOf on an int never returns null, so "type" is always present, and an unset
        // stream type sends "0".
        putIfNotNull(fields, "type", String.valueOf(streamType));
        putIfNotNull(fields, "tags", tags);
        putIfNotNull(fields, "share", share);
        putIfNotNull(fields, "access_token", accessToken);
        return fields;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPackageGame() {
        return packageGame;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Private, so instances come only from Builder.build(). Each builder value is copied once, so
     * later builder changes don't reach an instance that is already built.
     */
    private CreateStreamBody(final Builder builder) {
        this.authKey = builder.authKey;
        this.title = builder.title;
        this.longitude = builder.longitude;
        this.latitude = builder.latitude;
        this.city = builder.city;
        this.country = builder.country;
        this.packageGame = builder.packageGame;
        this.streamType = builder.streamType;
        this.tags = builder.tags;
        this.share = builder.share;
        this.accessToken = builder.accessToken;
    }

    /**
     * Mutable builder whose setters each return this so calls can be chained. Fields left unset
     * stay null, or 0 for streamType.
     */
    public static final class Builder {
        private String authKey;
        private String city;
        private String country;
        private String latitude;
        private String longitude;
        private String packageGame = null;
        private int streamType;
        private String tags = null;
        private String share = null;
        private String title;
        private String accessToken = null;

        /**
         * Creates a new instance from the builder's current values on each call, so one builder
         * can produce several bodies.
         */
        public CreateStreamBody build() {
            return new CreateStreamBody(this);
        }

        public Builder setAccessToken(final String aToken) {
            this.accessToken = aToken;
            return this;
        }

        public Builder setAuthKey(final String authKey) {
            this.authKey = authKey;
            return this;
        }

        public Builder setCity(final String city) {
            this.city = city;
            return this;
        }

        public Builder setCountry(final String country) {
            this.country = country;
            return this;
        }

        public Builder setLatitude(final String latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(final String longtitude) {
            this.longitude = longtitude;
            return this;
        }

        public Builder setPackageGame(final String packageGame) {
            this.packageGame = packageGame;
            return this;
        }

        public Builder setShare(final String share) {
            this.share = share;
            return this;
        }

        public Builder setStreamType(final int streamType) {
            this.streamType = streamType;
            return this;
        }

        public Builder setTags(final String tags) {
            this.tags = tags;
            return this;
        }

        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

        /**
         * Private, so a builder is obtained only through CreateStreamBody.newBuilder().
         */
        private Builder() {

        }
    }
}
