/*
 * Tests the SQLite UserDao, whose writes go through ContentValues mappers and whose reads go
 * through Cursor mappers, so every field is compared after a round trip. setUp opens
 * DatabaseManager for a new user id and takes its private userDao by reflection. Each test
 * therefore works on a database with no rows from another test, and reads such as get(0) or size()
 * == 1 depend on that. The tests cover a saved message and its conversation, read-state updates,
 * stranger and home conversation lists, blocked profiles and a profile with its flags.
 */
package vn.soltavel.app.data.local.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.soltavel.app.User;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.socket.connction.protobuf.ZLive;

/**
 * UserDao writes models through the ContentValues mappers and reads them back through the Cursor
 * mappers; the rows must come back as they went in.
 */
@RunWith(RobolectricTestRunner.class)
public class SQLiteMappersTest {

    private UserDao dao;

    /**
     * Static, because JUnit creates a new test instance per method. The counter keeps ids unique
     * across tests: the first gets 7001, the next 7002.
     */
    private static int userId = 7000;

    /** The app's own schema (assets/sql/user.1.sql), opened as DatabaseManager opens it for a user. */
    @Before
    public void setUp() throws Exception {
        User user = new User();
        user.getProfile().setUserId(++userId);
        DatabaseManager.getInstance().initForUser(RuntimeEnvironment.getApplication(), user);
        // The field is read by name, so renaming userDao in DatabaseManager breaks every test here
        // at setUp.
        Field field = DatabaseManager.class.getDeclaredField("userDao");
        field.setAccessible(true);
        dao = (UserDao) field.get(DatabaseManager.getInstance());
    }

    /** The schema holds the blocked profiles DatabaseManager keeps. */
    @Test
    public void blockedProfilesAreKept() {
        // await blocks until the insert is done before the list is read.
        DatabaseManager.getInstance().asyncAddToBlockedProfile(33).await();
        assertEquals(java.util.Collections.singletonList(33), DatabaseManager.getInstance().getBlockedProfiles());
    }

    @Test
    public void aSavedMessageAndItsConversationReadBackThroughTheMappers() {
        ZLive.ZAPIPrivateChatItem item = ZLive.ZAPIPrivateChatItem.newBuilder()
                .setMessageId(11).setOwnerId(77).setReceiverId(5).setChannelId(300).setChannelType(1)
                .setMessageType(0).setMessage("xin chao").setCreatedTime(123456L)
                .setAttachmentId(9).setAttachmentType(2).build();

        ChatMessage saved = dao.save(item, 77, 1);
        assertTrue(saved.getId() > 0);
        // Same item again, with the same message id and channel.
        assertNull("a message already stored is not saved twice", dao.save(item, 77, 1));

        // The room id is cast to int because getMessages takes an int; the ids here stay small.
        List<ChatMessage> messages = dao.getMessages((int) saved.getRoomId());
        assertEquals(1, messages.size());
        ChatMessage read = messages.get(0);
        assertEquals(saved.getId(), read.getId());
        assertEquals(11, read.getMessageId());
        assertEquals(77, read.getSenderId());
        assertEquals(5, read.getReceiverId());
        assertEquals("xin chao", read.getMessage());
        assertEquals(123456L, read.getCreatedTime());
        assertEquals(9, read.getAttachmentId());
        assertEquals(2, read.getAttachmentType());
        assertFalse("unread is stored as 1 and read back as not read", read.isRead());

        // Marks every message in the room read, which turns the stored unread flag into read on
        // the next query.
        dao.updateMessagesReadInRoom((int) saved.getRoomId());
        assertTrue(dao.getMessages((int) saved.getRoomId()).get(0).isRead());

        // The conversation takes channel 300 from the item, and its snippet and time from the last
        // message.
        ChatConversation conversation = dao.getContactConversation(77);
        assertEquals(saved.getRoomId(), conversation.getId());
        assertEquals(77, conversation.getContactId());
        assertEquals(300, conversation.getChannelId());
        assertEquals("xin chao", conversation.getSnippet());
        assertEquals(123456L, conversation.getLastModifiedTime());
        assertEquals(1, conversation.getConversationType());
    }

    @Test
    public void aStrangerConversationIsListedApartFromTheHomeOnes() {
        ChatConversation empty = dao.getOrCreateConversation(40);
        assertTrue(empty.getId() > 0);
        assertEquals(empty.getId(), dao.getOrCreateConversation(40).getId());
        // A stranger-typed message from 41 creates its conversation in the stranger list.
        dao.save(ZLive.ZAPIPrivateChatItem.newBuilder().setMessageId(1).setOwnerId(41).setChannelId(41)
                .setChannelType(ChatConversation.TYPE_STRANGER).setMessage("hi").setCreatedTime(5L).build(), 41, 1);

        List<ChatConversation> strangers = dao.getConversationForStrangers();
        assertEquals(1, strangers.size());
        assertEquals(41, strangers.get(0).getContactId());
        // The home list holds only contact 40; the stranger conversation with 41 is kept out of
        // it.
        assertEquals(1, dao.getHomeConversations().size());
        assertEquals(40, dao.getHomeConversations().get(0).getContactId());
    }

    @Test
    public void aProfileReadsBackWithItsFlags() {
        Profile profile = new Profile();
        profile.setUserId(12);
        profile.setDisplayName("Lan");
        profile.setAvatar120("http://a/120");
        profile.setUserName("lan12");
        profile.setIsFollow(1);
        profile.setVerified(true);
        // save returns true when the row is written.
        assertTrue(dao.save(profile));

        // get(0) relies on this being the only profile in this user's database.
        Profile read = dao.getProfiles().get(0);
        assertEquals(12, read.getUserId());
        assertEquals("Lan", read.getDisplayName());
        assertEquals("http://a/120", read.getAvatar120());
        assertEquals("lan12", read.getUserName());
        assertEquals(1, read.isFollow());
        assertTrue(read.isVerified());
    }
}
