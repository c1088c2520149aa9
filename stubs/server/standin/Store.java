/*
 * Server stand-in (test class path only): the in-memory state of the local stand-in for the app's
 * back end; every write the app sends through LiveServer changes what it reads back. Seed:
 *   users   1 customer service, 2 the official account (news for every user), 3 the showtime
 *           channel (its stream's performer follows the schedule), 1001 Alice (live, 5000 diamonds,
 *           Ha Noi, badge 21), 1002 Bob (live game stream, Ho Chi Minh City, equipment 11 on),
 *           1003 Chi (app admin, Da Nang), 1004 Dung (viewer of Alice, 80 diamonds, Can Tho); a first social login
 *           makes a new user (100 diamonds, the welcome badge 21); every user starts with two loot boxes; each user's level
 *           follows the level table (levelPoints) and has the official account's news unread
 *   streams one per live user, its id is the owner's user id (1001, 1002, and 3 for showtime)
 *   gift log  who gave whom how many diamonds when (Dung and Chi to Alice, Chi to Bob), for periods
 *           and rankings; Play Center games 1 and 2 with scores; the showtime schedule (Chi ended,
 *           Alice on stage now, Bob next); Facebook friends (Alice: Bob, Chi; Dung: Alice), and the
 *           Facebook tokens of Alice ("fb-alice") and Dung ("fb-dung"); the events (banners): Summer event;
 *           the current quest of each streamer (Alice, Bob, Chi)
 *   gifts   1 Rose 1, 2 Heart Box 10, 3 Sports Car 99, 4 Castle 500 (diamonds)
 *   videos  7001-7003; VIP packs 1 (300) and 2 (900); equipment 11 (50) and 12 (200), and 13 (not for
 *           sale, the Summer event's prize with its requirement, Alice's)
 */
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {

    public static final class User {
        public final int id;
        public String userName;
        public String displayName;
        public String avatar;
        public int gender;
        public int birthday;
        public String about = "";
        public String email = "";
        public String phone = "";
        public String job = "";
        public String knowledge = "";
        public String tags = "";
        /** Last location the app sent (api_cdn); NaN while unknown. */
        public double lat = Double.NaN;
        public double lng = Double.NaN;
        public String city = "";
        public int level = 1;
        public int point;
        public long diamond;
        public long candy;
        public long sentDiamond;
        public long receivedStars;
        public boolean verified;
        public int vipPriority;
        public long vipExpire;
        public boolean isNew = true;
        public boolean admin;
        public final Set<Integer> following = new LinkedHashSet<>();
        public final Set<Integer> fans = new LinkedHashSet<>();
        public final Set<Integer> friends = new LinkedHashSet<>();
        /** Users who asked this user for friendship. */
        public final Set<Integer> friendRequests = new LinkedHashSet<>();
        public final Set<Integer> blockedChat = new LinkedHashSet<>();
        public final Set<Integer> mutedNotifications = new LinkedHashSet<>();
        public final Set<LocalDate> checkIns = new LinkedHashSet<>();
        public final Set<Integer> gainedMissions = new LinkedHashSet<>();
        public final Map<Integer, Integer> topFans = new LinkedHashMap<>();
        public final Set<Integer> ownedEquipment = new LinkedHashSet<>();
        /** Legacy equipment id to the end of its use (ms). */
        public final Map<Integer, Long> equipmentUntil = new LinkedHashMap<>();
        public final Set<Integer> activeEquipment = new LinkedHashSet<>();
        public final Map<String, List<Integer>> equipped = new LinkedHashMap<>();
        /** Personalisation items owned, per kind ("badge", "equipment", ...): bought, won or seeded. */
        public final Map<String, Set<Integer>> owned = new LinkedHashMap<>();
        /** Facebook friends of this account (user ids), as its Facebook login found them. */
        public final Set<Integer> facebookFriends = new LinkedHashSet<>();
        /** Free flying messages left today. */
        public int freeMessages = 3;
        public String fcmToken;
        /** The streamer's current quest: its name and icon (empty while none). */
        public String questName = "";
        public String questIcon = "";
        /** Loot boxes held: each box's own id to the time it was won (ms); a box lasts BOX_DAYS. */
        public final Map<Integer, Long> lootBoxes = new LinkedHashMap<>();
        /** Lucky points per streamer: won by opening loot boxes in that streamer's room. */
        public final Map<Integer, Integer> luckyPoints = new LinkedHashMap<>();
        public int boxKeys = 3;
        /** Box keys upgraded to the next level (up-key). */
        public int upgradedKeys;

        User(int id, String userName, String displayName) {
            this.id = id;
            this.userName = userName;
            this.displayName = displayName;
            this.avatar = LiveServer.url("img/avatar/" + id + ".png");
        }
    }

    public static final class Stream {
        public final int id;
        public final int ownerId;
        public String title;
        public int type;
        public String packageGame = "";
        public String tag = "";
        public long startTime = System.currentTimeMillis();
        public long endTime;
        public int hearts;
        public int views;
        public int stars;
        public int newFans;
        public final Set<Integer> viewers = new LinkedHashSet<>();
        public final Set<Integer> admins = new LinkedHashSet<>();
        public final Set<Integer> muted = new LinkedHashSet<>();
        public final Set<Integer> kicked = new LinkedHashSet<>();
        /** Users who shared the stream, with the social network they named. */
        public final List<String> shares = new ArrayList<>();

        /** A stream's id is its owner's user id: the app uses one for the other (stream key, channel). */
        Stream(int ownerId, String title, int type) {
            this.id = ownerId;
            this.ownerId = ownerId;
            this.title = title;
            this.type = type;
        }

        public boolean live() {
            return endTime == 0;
        }
    }

    public static final class Gift {
        public final int id;
        public final String name;
        public final int price;
        public final String category;

        Gift(int id, String name, int price, String category) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.category = category;
        }
    }

    public static final class Video {
        public final int id;
        public final int ownerId;
        public final String title;
        public int width = 720;
        public int height = 1280;
        public long size;
        public final long createAt = System.currentTimeMillis();
        public int views;
        public int shares;
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final List<Map<String, Object>> comments = new ArrayList<>();

        Video(int id, int ownerId, String title) {
            this.id = id;
            this.ownerId = ownerId;
            this.title = title;
        }
    }

    public static final class ChatMessage {
        public final int id;
        public final int from;
        public final int to;
        public final String text;
        public final long time = System.currentTimeMillis();
        public boolean delivered;

        ChatMessage(int id, int from, int to, String text) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.text = text;
        }
    }

    /** The customer-service account; its id is the chat channel the configs name. */
    public static final int SUPPORT = 1;
    /** The official account, whose messages are news (OfficialNewsData JSON). */
    public static final int OFFICIAL = 2;
    /** The showtime channel: its account and its stream id. */
    public static final int SHOWTIME = 3;
    /** Paid price of a flying message once the free ones are used (diamonds). */
    public static final int FLYING_MESSAGE_PRICE = 10;
    /** Days a won loot box can be opened. */
    public static final int BOX_DAYS = 1;

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, Stream> streams = new LinkedHashMap<>();
    public final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    public final Map<Integer, Video> videos = new LinkedHashMap<>();
    public final Map<String, Integer> sessions = new LinkedHashMap<>();
    public final Map<String, Integer> socialAccounts = new LinkedHashMap<>();
    public final Map<String, String> orders = new LinkedHashMap<>();
    public final List<ChatMessage> chats = new ArrayList<>();
    public final List<String> feedback = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    /** Diamond packages sold through the store: item id, diamonds, price in VND. */
    public final List<Object[]> products = new ArrayList<>();
    /** VIP packs: id, name, price in diamonds, days. */
    public final List<Object[]> vips = new ArrayList<>();
    /** Legacy equipment shop: id, name, price in diamonds, for sale (else a prize), requirement (how a prize is won). */
    public final List<Object[]> equipment = new ArrayList<>();
    public final AtomicInteger ids = new AtomicInteger(9000);
    /** Draws loot-box rewards and key upgrades by their rates. */
    public final Random random = new Random(17);
    /** Gifts given: from, to, diamonds, time (ms). */
    public final List<long[]> giftLog = new ArrayList<>();
    /** Personalisation items (badges, honors, borders, equipment, chat backgrounds): id, name. */
    public final Map<Integer, String> items = new LinkedHashMap<>();
    /** Home banners and events: title, description, streamer (profile) id, page (under web/event/). */
    public final List<Object[]> events = new ArrayList<>();
    /** Showtime slots: streamer id, start, end (ms). */
    public final List<long[]> schedule = new ArrayList<>();
    /** Play Center games: id, name. */
    public final Map<Integer, String> games = new LinkedHashMap<>();
    /** Play Center scores: game id, user id, score, time (ms). */
    public final List<long[]> gameScores = new ArrayList<>();
    /** QR codes shown by waiting clients (PC login or PC connector), not yet scanned. */
    public final Set<String> qrCodes = new LinkedHashSet<>();
    /** The update the configs ask for: 0 none, else the app's update code (optional or forced). */
    public int updateApp;

    Store() {
        user(SUPPORT, "support", "Customer Service", 1, 0, false);
        user(OFFICIAL, "soltavel", "Soltavel News", 1, 0, true);
        user(SHOWTIME, "showtime", "Showtime", 1, 0, true);
        User alice = user(1001, "alice", "Alice Live", 25, 5000, true);
        User bob = user(1002, "bob", "Bob Gamer", 18, 1200, true);
        User chi = user(1003, "chi", "Chi Singer", 12, 300, false);
        chi.admin = true;
        User dung = user(1004, "dung", "Dung Viewer", 5, 80, false);
        place(alice, 21.03, 105.85, "Ha Noi");
        place(bob, 10.82, 106.63, "Ho Chi Minh City");
        place(chi, 16.05, 108.20, "Da Nang");
        place(dung, 10.03, 105.78, "Can Tho");
        quest(alice, "Reach 1000 stars tonight");
        quest(bob, "Win 5 ranked matches");
        quest(chi, "Sing 3 requested songs");
        socialAccounts.put("facebook:fb-alice", alice.id);
        socialAccounts.put("facebook:fb-dung", dung.id);
        events.add(new Object[]{"Summer event", "Send gifts, win prizes", alice.id, "summer"});
        alice.facebookFriends.addAll(List.of(bob.id, chi.id));
        dung.facebookFriends.add(alice.id);
        follow(dung, alice);
        follow(chi, alice);
        follow(alice, bob);
        befriend(alice, bob);
        long now = System.currentTimeMillis();
        long day = 86_400_000L;
        gave(dung, alice, 100, now - 40 * day);
        gave(chi, alice, 40, now - 3 * day);
        gave(dung, alice, 20, now - 2 * 3_600_000L);
        gave(chi, bob, 10, now - 600_000L);
        alice.owned.put("badge", new LinkedHashSet<>(List.of(21)));
        bob.owned.put("equipment", new LinkedHashSet<>(List.of(11)));
        bob.equipped.put("equipment", new ArrayList<>(List.of(11)));
        Stream music = stream(new Stream(alice.id, "Evening music with Alice", 0));
        music.viewers.add(dung.id);
        music.tag = "music";
        Stream game = stream(new Stream(bob.id, "Ranked match night", 2));
        game.packageGame = "com.example.arena";
        game.tag = "game";
        game.startTime = now - 600_000L;
        stream(new Stream(SHOWTIME, "Showtime", 0));
        games.put(1, "Lucky Wheel");
        games.put(2, "Treasure Hunt");
        gameScores.add(new long[]{1, bob.id, 300, now - 10 * day});
        gameScores.add(new long[]{1, chi.id, 120, now - day});
        gameScores.add(new long[]{1, dung.id, 80, now - 2 * day});
        gameScores.add(new long[]{2, alice.id, 50, now});
        schedule.add(new long[]{chi.id, now - 5_400_000L, now - 1_800_000L});
        schedule.add(new long[]{alice.id, now - 1_800_000L, now + 1_800_000L});
        schedule.add(new long[]{bob.id, now + 1_800_000L, now + 5_400_000L});
        gifts.put(1, new Gift(1, "Rose", 1, "normal"));
        gifts.put(2, new Gift(2, "Heart Box", 10, "normal"));
        gifts.put(3, new Gift(3, "Sports Car", 99, "luxury"));
        gifts.put(4, new Gift(4, "Castle", 500, "luxury"));
        products.add(new Object[]{"diamond_100", 100, 22000});
        products.add(new Object[]{"diamond_500", 500, 109000});
        products.add(new Object[]{"diamond_2000", 2000, 429000});
        vips.add(new Object[]{1, "Silver", 300, 30});
        vips.add(new Object[]{2, "Gold", 900, 30});
        items.putAll(Map.of(11, "Neon Frame", 12, "Golden Wings", 21, "Star Badge", 31, "Profile Honor", 32, "Live Honor",
                41, "Gold Border", 51, "Chat Background"));
        equipment.add(new Object[]{11, "Neon Frame", 50, true, ""});
        equipment.add(new Object[]{12, "Golden Wings", 200, true, ""});
        equipment.add(new Object[]{13, "Summer Crown", 0, false, "Top 1 of the Summer event's ranking"});
        alice.ownedEquipment.add(13);
        alice.equipmentUntil.put(13, now + 30 * day);
        video(new Video(7001, alice.id, "Behind the stage")).likes.add(dung.id);
        video(new Video(7002, bob.id, "Best play of the week"));
        video(new Video(7003, chi.id, "Morning song"));
        chats.add(new ChatMessage(ids.incrementAndGet(), bob.id, alice.id, "See you on stage tonight"));
    }

    private User user(int id, String userName, String displayName, int level, long diamond, boolean verified) {
        User u = new User(id, userName, displayName);
        u.level = level;
        u.point = levelPoints(level);
        news(u);
        u.diamond = diamond;
        u.verified = verified;
        boxes(u);
        u.isNew = false;
        users.put(id, u);
        return u;
    }

    private void place(User u, double lat, double lng, String city) {
        u.lat = lat;
        u.lng = lng;
        u.city = city;
    }

    private void quest(User u, String name) {
        u.questName = name;
        u.questIcon = LiveServer.url("img/quest/" + u.id + ".png");
    }

    private void gave(User from, User to, long diamonds, long time) {
        giftLog.add(new long[]{from.id, to.id, diamonds, time});
        to.topFans.merge(from.id, (int) diamonds, Integer::sum);
        to.receivedStars += diamonds;
        from.sentDiamond += diamonds;
    }

    /** The official account's news for a user, waiting as unread messages. */
    private void news(User u) {
        if (u.id > SHOWTIME) {
            chats.add(new ChatMessage(ids.incrementAndGet(), OFFICIAL, u.id, "{\"title\": \"Summer event\", "
                    + "\"description\": \"Send gifts, win prizes\", \"viewMoreLink\": \"" + LiveServer.url("web/event/summer")
                    + "\", \"bannerImg\": \"" + LiveServer.url("img/banner/1.png") + "\"}"));
        }
    }

    /** The two loot boxes every user starts with, each with an id of its own. */
    private void boxes(User u) {
        for (int i = 0; i < 2; i++) {
            u.lootBoxes.put(ids.incrementAndGet(), System.currentTimeMillis());
        }
    }

    /** Candies of a day's check-in: 10 plus the day of the week (Monday 1 ... Sunday 7), as the week's gift list shows. */
    public static int checkInReward(LocalDate day) {
        return 10 + day.getDayOfWeek().getValue();
    }

    /** Points needed to reach a level (the level table: 0, 100, 300, 600, 1000, ...). */
    public static int levelPoints(int level) {
        return 50 * level * (level - 1);
    }

    /** Diamonds given (by == 0) or received (by == 1) by a user since a time, from the gift log. */
    public long given(int userId, int by, long since) {
        long sum = 0;
        for (long[] g : giftLog) {
            if (g[by] == userId && g[3] >= since) {
                sum += g[2];
            }
        }
        return sum;
    }

    private Stream stream(Stream s) {
        streams.put(s.id, s);
        return s;
    }

    private Video video(Video v) {
        videos.put(v.id, v);
        return v;
    }

    /** Every user but the service accounts (support, official, showtime), for lists, searches and rankings. */
    public List<User> people() {
        List<User> out = new ArrayList<>(users.values());
        out.removeIf(u -> u.id <= SHOWTIME);
        return out;
    }

    public synchronized User login(String provider, String accessToken) {
        String key = provider + ":" + accessToken;
        Integer id = socialAccounts.get(key);
        if (id == null) {
            id = ids.incrementAndGet();
            User u = new User(id, "user" + id, "New User " + id);
            u.diamond = 100;
            boxes(u);
            u.owned.put("badge", new LinkedHashSet<>(List.of(21)));
            users.put(id, u);
            news(u);
            socialAccounts.put(key, id);
        } else {
            users.get(id).isNew = false;
        }
        return users.get(id);
    }

    public synchronized String openSession(User u) {
        String token = "sk-" + u.id + "-" + ids.incrementAndGet();
        sessions.put(token, u.id);
        return token;
    }

    public synchronized User session(String token) {
        if (token == null) {
            return null;
        }
        if (token.startsWith("Bearer ")) {
            token = token.substring(7);
        }
        Integer id = sessions.get(token.trim());
        return id == null ? null : users.get(id);
    }

    public synchronized void follow(User from, User to) {
        if (from.id == to.id) {
            return;
        }
        from.following.add(to.id);
        to.fans.add(from.id);
    }

    public synchronized void unfollow(User from, User to) {
        from.following.remove(to.id);
        to.fans.remove(from.id);
    }

    public synchronized void befriend(User a, User b) {
        a.friends.add(b.id);
        b.friends.add(a.id);
        a.friendRequests.remove(b.id);
        b.friendRequests.remove(a.id);
    }

    public Stream liveStreamOf(int userId) {
        Stream s = streams.get(userId);
        return s != null && s.live() ? s : null;
    }

    public synchronized Stream createStream(User owner, String title, int type, String packageGame) {
        Stream s = new Stream(owner.id, title == null ? "" : title, type);
        s.packageGame = packageGame == null ? "" : packageGame;
        streams.put(s.id, s);
        return s;
    }

    /** Moves diamonds from sender to the receiver's stars; false when the sender cannot pay. */
    public synchronized boolean sendGift(User from, User to, Gift gift, int quantity) {
        long cost = (long) gift.price * Math.max(1, quantity);
        if (from.diamond < cost) {
            return false;
        }
        from.diamond -= cost;
        from.point += cost;
        while (from.point >= levelPoints(from.level + 1)) {
            from.level++;
        }
        gave(from, to, cost, System.currentTimeMillis());
        Stream s = liveStreamOf(to.id);
        if (s != null) {
            s.stars += cost;
        }
        return true;
    }

    /** Takes diamonds for a purchase; false when the balance is too low. */
    public synchronized boolean spend(User u, long diamonds) {
        if (u.diamond < diamonds) {
            return false;
        }
        u.diamond -= diamonds;
        u.sentDiamond += diamonds;
        return true;
    }

    /** Today's check-in; false when the user has already checked in today. */
    public synchronized boolean checkIn(User u) {
        if (!u.checkIns.add(LocalDate.now())) {
            return false;
        }
        u.candy += checkInReward(LocalDate.now());
        return true;
    }

    public synchronized ChatMessage chat(User from, int to, String text) {
        ChatMessage m = new ChatMessage(ids.incrementAndGet(), from.id, to, text);
        chats.add(m);
        return m;
    }

    /** The chat channel of two users; a service account's channel is its own id (as the configs name it). */
    public static int channelOf(int a, int b) {
        return Math.min(a, b) <= SHOWTIME ? Math.min(a, b) : Math.min(a, b) * 100000 + Math.max(a, b);
    }
}
