package com.selranix.tini_live.activity.chat.dao;

import static org.junit.Assert.assertEquals;

import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.entity.chat.IMTopicComment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The friend circle keeps topics and their comments in the local database, linked by the topic. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class TopicCommentDaoTest {

    @Test
    public void commentIsSavedAndFoundWithItsTopic() {
        IMTopic topic = new IMTopic();
        topic.setUuid("topic-1");
        topic.setPublisher("alice");
        topic.save();
        TopicCommentDao comments = TopicCommentDao.getInstance();
        comments.saveComment(new IMTopicComment("bob", "nice", 0L, "", "comment-1", "3", "1002", topic));

        IMTopicComment found = comments.findByUuid("comment-1");
        assertEquals("nice", found.getContent());
        assertEquals("topic-1", found.getTopic().getUuid());
        assertEquals(1, comments.listByTopicAndType(String.valueOf(topic.getId()), "1002").size());

        found.getTopic().setUpdateTimestamp(42L);
        TopicDao.getInstance().updateTopic(found.getTopic());
        comments.migrateCommentState();
        assertEquals(42L, TopicDao.getInstance().getMaxUpdateTimestamp());
        assertEquals("4", comments.findByUuid("comment-1").getState());
    }
}
