/*
 * Runs the per-user Room chat database through the RoomDatabaseManager singleton. Received
 * protobuf chat items are turned into stored messages and the conversations that hold them.
 * Conversations are created when the user opens them, split into stranger and home lists, deleted
 * together with their messages, and found by channel for official accounts. Blocked profiles are
 * kept alongside. Every test opens the database for a fresh user id in setUp, because the
 * assertions read lists with get(0) or expect them empty and so need a store free of other tests'
 * rows.
 */
package vn.soltavel.app.data.local.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.soltavel.app.User;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.model.roomdb.ChatMessageDBO;
import vn.soltavel.app.socket.connction.protobuf.ZLive;

/**
 * The user's Room chat database as RoomDatabaseManager and ProfileRepository use it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDatabaseTest {

    /**
     * Sender of every item built here, and the contact whose conversation the tests look up.
     */
    private static final int CONTACT = 501;

    private RoomDatabaseManager manager;

    @Before
    public void setUp() {
        User user = new User();
        // The id varies between runs; for example, nanoTime 123456789 gives 56789 + 1 = 56790.
        user.getProfile().setUserId((int) (System.nanoTime() % 100000) + 1);
        manager = RoomDatabaseManager.getInstance();
        manager.initForUser(RuntimeEnvironment.getApplication(), user);
    }

    /**
     * Every item comes from CONTACT to receiver 1 on channel 900. Only the message id, text, time
     * and channel type vary, so conversations are matched by contact and channel.
     */
    private static ZLive.ZAPIPrivateChatItem item(int messageId, String text, long time, int channelType) {
        return ZLive.ZAPIPrivateChatItem.newBuilder()
                .setMessageId(messageId).setOwnerId(CONTACT).setReceiverId(1).setChannelId(900)
                .setChannelType(channelType).setMessage(text).setCreatedTime(time).build();
    }

    @Test
    public void receivedMessagesAreStoredInTheContactsConversation() {
        ChatMessage first = manager.insertChatMessage(item(1, "hello", 1000L, 1), CONTACT, 1);
        ChatMessage second = manager.insertChatMessage(item(2, "again", 2000L, 1), CONTACT, 0);
        assertNotNull(first);
        assertNotNull(second);
        // Same message id and channel as the first insert.
        assertNull("the same message and channel is stored once", manager.insertChatMessage(item(1, "hello", 1000L, 1), CONTACT, 1));
        assertEquals(first.getRoomId(), second.getRoomId());

        // toBlocking().single() waits for the one emitted conversation, so the test stays on one
        // thread.
        ChatConversation conversation = manager.asyncGetOrCreateContactConversation(CONTACT).toBlocking().single();
        assertEquals(first.getRoomId(), conversation.getId());
        assertEquals("again", conversation.getSnippet());
        assertEquals(2000L, conversation.getLastModifiedTime());
        // Two messages, and only the one inserted with 1 counts as unread.
        assertEquals(2, conversation.getMessageCount());
        assertEquals(1, conversation.getUnreadCount());
        assertEquals(900, conversation.getChannelId());

        // The raw row is read by its database id and mapped back, which checks the stored columns
        // rather than the returned object.
        ChatMessageDBO stored = manager.getDatabase().getChatMessageDAO().findMessageByDBOId(first.getId());
        ChatMessage read = Mappers.FROM_DBO_TO_MESSAGE.map(stored);
        assertEquals("hello", read.getMessage());
        assertEquals(CONTACT, read.getSenderId());
        assertEquals(1000L, read.getCreatedTime());
        assertFalse(read.isRead());
        assertTrue(Mappers.FROM_DBO_TO_MESSAGE.map(manager.getDatabase().getChatMessageDAO().findMessageByDBOId(second.getId())).isRead());
    }

    @Test
    public void aConversationOpenedByTheUserKeepsItsTypeWhenAStrangerWrites() {
        // Opening the conversation before any message arrives creates it as user-created.
        ChatConversation opened = manager.asyncGetOrCreateContactConversation(CONTACT).toBlocking().single();
        assertTrue(ChatConversation.isUserCreatedConversation(opened.getConversationType()));

        // A stranger-typed message into an already opened conversation must neither make a second
        // room nor change its type.
        manager.insertChatMessage(item(3, "who?", 3000L, ChatConversation.TYPE_STRANGER), CONTACT, 1);
        ChatConversation afterStranger = manager.asyncGetOrCreateContactConversation(CONTACT).toBlocking().single();
        assertEquals(opened.getId(), afterStranger.getId());
        assertTrue(ChatConversation.isUserCreatedConversation(afterStranger.getConversationType()));

        manager.insertChatMessage(item(4, "friend now", 4000L, 1), CONTACT, 1);
        // A message with channel type 1 does change the type, to 1.
        assertEquals(1, manager.asyncGetOrCreateContactConversation(CONTACT).toBlocking().single().getConversationType());
    }

    @Test
    public void strangersAreListedApartAndADeletedConversationLosesItsMessages() {
        // CONTACT now has a conversation of stranger type. CONTACT + 1 gets an empty one opened by
        // the user, which belongs on the home list.
        ChatMessage fromStranger = manager.insertChatMessage(item(5, "hey", 5000L, ChatConversation.TYPE_STRANGER), CONTACT, 1);
        manager.asyncGetOrCreateContactConversation(CONTACT + 1).toBlocking().single();

        assertEquals(CONTACT, manager.asyncGetConversationForStrangers().toBlocking().single().get(0).getContactId());
        assertEquals(CONTACT + 1, manager.asyncGetHomeConversations().toBlocking().single().get(0).getContactId());

        // await blocks until the deletion completes, so the reads below see its result.
        manager.asyncDeleteConversation(fromStranger.getRoomId()).await();
        assertTrue(manager.asyncGetConversationForStrangers().toBlocking().single().isEmpty());
        // The message row is removed with its conversation, not left orphaned.
        assertNull(manager.getDatabase().getChatMessageDAO().findMessageByDBOId(fromStranger.getId()));
    }

    @Test
    public void profilesAndBlockedProfilesAreStored() {
        Profile profile = new Profile();
        profile.setUserId(CONTACT);
        profile.setDisplayName("Contact");
        profile.setAvatar120("http://avatar");
        profile.setIsFollow(1);
        profile.setVerified(true);
        // save reports success with true; the profile is stored for the current user of the
        // database.
        assertTrue(ProfileRepository.getInstance().save(profile));

        // get(0) relies on this being the only stored profile.
        Profile read = ProfileRepository.getInstance().getAllProfiles().get(0);
        assertEquals(CONTACT, read.getUserId());
        assertEquals("Contact", read.getDisplayName());
        assertEquals("http://avatar", read.getAvatar120());
        assertEquals(1, read.isFollow());
        assertTrue(read.isVerified());

        // Blocking then unblocking must leave the list empty, not hold a duplicate or stale id.
        manager.asyncAddToBlockedProfile(CONTACT).await();
        assertEquals(Collections.singletonList(CONTACT), manager.getBlockedProfiles());
        manager.asyncUnblockProfile(CONTACT).await();
        assertTrue(manager.getBlockedProfiles().isEmpty());
    }

    /** An official account's room is found by its channel id, with the news stored in it. */
    @Test
    public void officialRoomIsFoundByItsChannel() {
        // Channel type 2 marks an official message. Its room must be the one found by the item's
        // channel id, 900.
        ChatMessage news = manager.insertChatMessage(item(7, "news", 7000L, 2), CONTACT, 1);
        ChatConversation official = manager.asyncGetOrCreateOfficialConversationById(900).toBlocking().single();
        assertEquals(news.getRoomId(), official.getId());
    }
}
