/*
 * Gson model of an admin config payload: a "ban" object that holds a list of rules and a list of
 * strategies. Admin's getRules and getStrategies reach through the ban and return null when no ban
 * is set. Ban's own getters also return null when the JSON omits a list.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Admin {

    /**
     * The field is public as well as reachable through getBan and setBan, so code can assign it
     * directly.
     */
    @SerializedName("ban")
    public Ban mBan;

    public Ban getBan() {
        return mBan;
    }

    public List<Rule> getRules() {
        return mBan == null ? null : mBan.getRules();
    }

    public List<Strategy> getStrategies() {
        return mBan == null ? null : mBan.getStrategy();
    }

    public void setBan(Ban ban) {
        mBan = ban;
    }

    /**
     * The JSON keys "rule" and "strategy" map to the two lists; either list is null when its key
     * is absent.
     */
    public static final class Ban {

        @SerializedName("rule")
        private List<Rule> rules;

        @SerializedName("strategy")
        private List<Strategy> strategy;

        public List<Rule> getRules() {
            return rules;
        }

        public List<Strategy> getStrategy() {
            return strategy;
        }

        public void setRules(List<Rule> rules) {
            this.rules = rules;
        }

        public void setStrategy(List<Strategy> strategy) {
            this.strategy = strategy;
        }
    }

    /**
     * A rule with a numeric id and a text; the id is 0 when the JSON omits it.
     */
    public static final class Rule {

        @SerializedName("description")
        private String description;

        @SerializedName("id")
        private int id;

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * The duration is held as a long and is 0 when absent; this class gives no unit for it.
     */
    public static final class Strategy {

        @SerializedName("description")
        private String description;

        @SerializedName("duration")
        private long duration;

        @SerializedName("id")
        private int id;

        public String getDescription() {
            return description;
        }

        public long getDuration() {
            return duration;
        }

        public int getId() {
            return id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
