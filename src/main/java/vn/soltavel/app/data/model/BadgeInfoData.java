/*
 * Gson model of a badge list response. Each entry has an id, a priority and three Localization
 * blocks, one generic and two per-language, each with a name and a description. Nothing here
 * chooses which localization to show. Any block is null when its key is absent, and id and
 * priority default to 0.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BadgeInfoData {

    @SerializedName("badges")
    private List<Badges> badges;

    public List<Badges> getBadges() {
        return badges;
    }

    public void setBadges(List<Badges> badges) {
        this.badges = badges;
    }

    public static class Badges {

        /**
         * Read from the key "enLocalization"; localization and viLocalization have the same shape
         * under their own keys.
         */
        @SerializedName("enLocalization")
        private Localization enLocalization;

        @SerializedName("id")
        private int id;

        @SerializedName("priority")
        private int priority;

        @SerializedName("localization")
        private Localization localization;

        @SerializedName("viLocalization")
        private Localization viLocalization;

        public Localization getEnLocalization() {
            return enLocalization;
        }

        public int getId() {
            return id;
        }

        public Localization getLocalization() {
            return localization;
        }

        public int getPriority() {
            return priority;
        }

        public Localization getViLocalization() {
            return viLocalization;
        }

        public void setEnLocalization(Localization enLocalization) {
            this.enLocalization = enLocalization;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLocalization(Localization localization) {
            this.localization = localization;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setViLocalization(Localization viLocalization) {
            this.viLocalization = viLocalization;
        }

        /**
         * One shape shared by all three localization fields of an entry.
         */
        public static class Localization {

            @SerializedName("description")
            private String description;

            @SerializedName("name")
            private String name;

            public String getDescription() {
                return description;
            }

            public String getName() {
                return name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
