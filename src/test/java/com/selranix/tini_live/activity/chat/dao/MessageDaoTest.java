package com.selranix.tini_live.activity.chat.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selranix.tini_live.entity.chat.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Chat messages are kept in the local database: saved unread, found by their own queries, then marked read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class MessageDaoTest {

    @Test
    public void savedMessageIsFoundAndMarkedRead() {
        MessageDao dao = MessageDao.getInstance();
        MessageInfo message = new MessageInfo();
        message.setUuid("message-1");
        message.setSender("bob");
        message.setReceiver("alice");
        message.setContent("hello");
        assertSame(message, dao.saveMessage(message));
        assertEquals("hello", dao.listPendingForReceiver("alice").get(0).getContent());

        // A blank message carries the new state; only that column may change.
        dao.markSenderRead("bob");
        MessageInfo stored = dao.findByUuid("message-1");
        assertEquals(MessageDao.STATE_READ, stored.getState());
        assertEquals("hello", stored.getContent());
        assertTrue(dao.listPendingForReceiver("alice").isEmpty());
    }
}
