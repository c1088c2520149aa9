/*
 * Server stand-in (test class path only): the in-memory state of the local stand-in for the app's
 * back end; every write the app sends through LiveServer changes what it reads back. Seed:
 *   users   1 customer service, 1001 Alice (live, 5000 diamonds), 1002 Bob (live game stream),
 *           1003 Chi (app admin), 1004 Dung (viewer of Alice, 80 diamonds); a first social login
 *           makes a new user (id from 9001, 100 diamonds)
 *   streams one per live user, its id is the owner's user id (1001, 1002)
 *   gifts   1 Rose 1, 2 Heart Box 10, 3 Sports Car 99, 4 Castle 500 (diamonds)
 *   videos  7001-7003; VIP packs 1 (300) and 2 (900); equipment 11 (50) and 12 (200)
 */
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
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
        public final Set<Integer> activeEquipment = new LinkedHashSet<>();
        public final Map<String, List<Integer>> equipped = new LinkedHashMap<>();
        public String fcmToken;
        public int lootBoxes = 2;
        public int boxKeys = 3;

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
        public final long startTime = System.currentTimeMillis();
        public long endTime;
        public int hearts;
        public int views;
        public int stars;
        public int newFans;
        public final Set<Integer> viewers = new LinkedHashSet<>();
        public final Set<Integer> admins = new LinkedHashSet<>();
        public final Set<Integer> muted = new LinkedHashSet<>();
        public final Set<Integer> kicked = new LinkedHashSet<>();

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
    /** Legacy equipment shop: id, name, price in diamonds. */
    public final List<Object[]> equipment = new ArrayList<>();
    public final AtomicInteger ids = new AtomicInteger(9000);

    Store() {
        user(SUPPORT, "support", "Customer Service", 1, 0, false);
        User alice = user(1001, "alice", "Alice Live", 25, 5000, true);
        User bob = user(1002, "bob", "Bob Gamer", 18, 1200, true);
        User chi = user(1003, "chi", "Chi Singer", 12, 300, false);
        chi.admin = true;
        User dung = user(1004, "dung", "Dung Viewer", 5, 80, false);
        follow(dung, alice);
        follow(chi, alice);
        follow(alice, bob);
        befriend(alice, bob);
        alice.topFans.put(dung.id, 120);
        alice.topFans.put(chi.id, 40);
        stream(new Stream(alice.id, "Evening music with Alice", 0)).viewers.add(dung.id);
        Stream game = stream(new Stream(bob.id, "Ranked match night", 2));
        game.packageGame = "com.example.arena";
        game.tag = "game";
        gifts.put(1, new Gift(1, "Rose", 1, "normal"));
        gifts.put(2, new Gift(2, "Heart Box", 10, "normal"));
        gifts.put(3, new Gift(3, "Sports Car", 99, "luxury"));
        gifts.put(4, new Gift(4, "Castle", 500, "luxury"));
        products.add(new Object[]{"diamond_100", 100, 22000});
        products.add(new Object[]{"diamond_500", 500, 109000});
        products.add(new Object[]{"diamond_2000", 2000, 429000});
        vips.add(new Object[]{1, "VIP Silver", 300, 30});
        vips.add(new Object[]{2, "VIP Gold", 900, 30});
        equipment.add(new Object[]{11, "Neon Frame", 50});
        equipment.add(new Object[]{12, "Golden Wings", 200});
        video(new Video(7001, alice.id, "Behind the stage")).likes.add(dung.id);
        video(new Video(7002, bob.id, "Best play of the week"));
        video(new Video(7003, chi.id, "Morning song"));
        chats.add(new ChatMessage(ids.incrementAndGet(), bob.id, alice.id, "See you on stage tonight"));
    }

    private User user(int id, String userName, String displayName, int level, long diamond, boolean verified) {
        User u = new User(id, userName, displayName);
        u.level = level;
        u.diamond = diamond;
        u.verified = verified;
        u.isNew = false;
        users.put(id, u);
        return u;
    }

    private Stream stream(Stream s) {
        streams.put(s.id, s);
        return s;
    }

    private Video video(Video v) {
        videos.put(v.id, v);
        return v;
    }

    /** Every user but the customer-service account, for lists, searches and rankings. */
    public List<User> people() {
        List<User> out = new ArrayList<>(users.values());
        out.removeIf(u -> u.id == SUPPORT);
        return out;
    }

    public synchronized User login(String provider, String accessToken) {
        String key = provider + ":" + accessToken;
        Integer id = socialAccounts.get(key);
        if (id == null) {
            id = ids.incrementAndGet();
            User u = new User(id, "user" + id, "New User " + id);
            u.diamond = 100;
            users.put(id, u);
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
        from.sentDiamond += cost;
        from.point += cost;
        while (from.point >= from.level * 100) {
            from.level++;
        }
        to.receivedStars += cost;
        to.topFans.merge(from.id, (int) cost, Integer::sum);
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
        u.candy += 10 + u.checkIns.size();
        return true;
    }

    public synchronized ChatMessage chat(User from, int to, String text) {
        ChatMessage m = new ChatMessage(ids.incrementAndGet(), from.id, to, text);
        chats.add(m);
        return m;
    }

    public static int channelOf(int a, int b) {
        return Math.min(a, b) * 100000 + Math.max(a, b);
    }
}
