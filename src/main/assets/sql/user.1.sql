-- The signed-in user's chat database: the tables and columns UserDao and its mappers use.
CREATE TABLE chat_rooms (room_id INTEGER PRIMARY KEY AUTOINCREMENT, friend_id INTEGER, snippet TEXT,
 created_time INTEGER, modified_time INTEGER, channel_id INTEGER, unread_count INTEGER,
 message_count INTEGER, conversation_type INTEGER);
CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, message_id INTEGER, receiver_id INTEGER,
 sender_id INTEGER, message TEXT, created_time INTEGER, message_type INTEGER, room_id INTEGER,
 attachment_id INTEGER, attachment_type INTEGER, channel_id INTEGER, unread INTEGER);
CREATE TABLE chat_profiles (user_id INTEGER PRIMARY KEY, display_name TEXT, avatar TEXT, birthday INTEGER,
 gender INTEGER, is_follow INTEGER, user_name TEXT, phone_number TEXT, state INTEGER,
 last_update INTEGER, verified INTEGER);
CREATE TABLE block_profiles (profile_id INTEGER PRIMARY KEY);
