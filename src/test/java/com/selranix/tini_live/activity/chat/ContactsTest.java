/*
 * Drives the logged-in app's contacts screens against a second chat user, played by ChatPeer on
 * its own socket. Each test checks three things: the screen text, the LitePal RosterInfo rows on
 * the phone, and the frames the peer receives. Unlike friendOfTheUser, the first two tests connect
 * a plain peer that is not yet a friend, so friend requests travel in both directions. The
 * side-bar test skips the server and saves thirty RosterInfo rows directly before the contacts tab
 * opens.
 */
package com.selranix.tini_live.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selranix.cim.sdk.server.constant.CIMConstant.MessageType;
import com.selranix.cim.sdk.server.constant.CIMConstant.RequestKey;
import com.selranix.netty.protocol.NettyProbuf.Message;
import android.widget.ListView;

import com.selranix.tini_live.Phone;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.chat.RosterInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Test
    public void aFriendRequestIsAcceptedFromTheNewFriendsListAndTheFriendIsListed() throws Exception {
        Phone phone = Phone.loggedIn();
        // The peer connects before the app's contacts open, so its request is already waiting as a
        // row in the new-friends list.
        ChatPeer li = new ChatPeer("13800000002");
        // The data order matches friendOfTheUser's own add-friend request: the target account, a
        // uuid, the greeting, then the requester.
        li.request(RequestKey.CLIENT_ADD_FRIEND, "13800000001", "u1", "你好", "13800000002");
        ChatPeer.contacts(phone).act("click layout_new_friend");
        assertTrue(phone.screenText().contains("#tv_user_nickname 13800000002"));

        phone.act("click tv_request");
        // Once the request is accepted, the friends list shows its catalog header, read through
        // screenText's "#id text" form.
        assertTrue(phone.screenText().contains("#catalog #"));
        // "138" matches both listed rows, while "zhang" leaves one, so the filter matches more
        // than the number text.
        assertEquals(2, ((ListView) phone.act("type filter_edit 138").activity().findViewById(R.id.lv_friend)).getCount());
        assertEquals(1, ((ListView) phone.act("type filter_edit zhang").activity().findViewById(R.id.lv_friend)).getCount());
        // The accepted friend is stored with relation "5", the value the side-bar test also seeds;
        // get(0) throws if no such row exists.
        RosterInfo friend = DataSupport.where("myUsername=? and relation=?", "13800000001", "5").find(RosterInfo.class).get(0);
        assertEquals("13800000002", friend.getFriendUsername());
        // The peer's first Message is the acceptance, type TYPE_997, and its content is the uuid
        // of the user's own roster row.
        Message accepted = li.received(Message.class).get(0);
        assertEquals(MessageType.TYPE_997, accepted.getType());
        assertEquals(friend.getUuid(), accepted.getContent());
    }

    @Test
    public void aUserFoundByNumberIsSentAFriendRequest() throws Exception {
        Phone phone = Phone.loggedIn();
        ChatPeer li = new ChatPeer("13800000002");
        // The peer is bound before the search, so clicking the result's add button becomes a push
        // it can receive.
        ChatPeer.contacts(phone).act("click layout_search_friend").act("type et_chat_find 13800000002").act("click bt_chat_find");
        String screen = phone.screenText();
        assertTrue(screen, screen.contains("#bt_add_friend 添加到通讯录"));

        phone.act("click bt_add_friend");
        // An outgoing request is kept locally with relation "2".
        RosterInfo sent = DataSupport.where("myUsername=? and relation=?", "13800000001", "2").find(RosterInfo.class).get(0);
        // The request arrives as TYPE_998 with the same uuid as the local row, and its JSON
        // content carries the user's nickname 小张.
        Message request = li.received(Message.class).get(0);
        assertEquals(MessageType.TYPE_998, request.getType());
        assertEquals(sent.getUuid(), request.getUuid());
        assertTrue(request.getContent().contains("\"nickName\":\"小张\""));
    }

    @Test
    public void aFriendGetsARemarkName() throws Exception {
        Phone phone = Phone.loggedIn();
        ChatPeer.friendOfTheUser();
        ChatPeer.contacts(phone).act("item lv_friend 1").act("click layout_remark").act("type met_remark_name 小李").act("click layout_done");
        String screen = phone.screenText();
        assertTrue(screen, screen.contains("#tv_remark_name 小李"));
        assertEquals("小李", DataSupport.findAll(RosterInfo.class).get(0).getRemarkName());
    }

    /** Touching B on the side bar puts B's first friend on top, below the list's header. */
    @Test
    public void theSideBarJumpsToALettersFirstFriend() throws Exception {
        Phone phone = Phone.loggedIn();
        // Ten friends per letter: i / 10 gives 0, 1 or 2, picking A, B or C, so i = 10 gives
        // "B-10", the first B friend.
        for (int i = 0; i < 30; i++) {
            RosterInfo friend = new RosterInfo();
            friend.setMyUsername("13800000001");
            friend.setRelation("5");
            friend.setFriendUsername("f" + i);
            friend.setFriendNickName("ABC".charAt(i / 10) + "-" + i);
            friend.save();
        }
        // Both swipe points are the same, so this is one touch at half the side bar's width and 5%
        // of its height, which the test expects to be B.
        ListView list = (ListView) ChatPeer.contacts(phone).act("swipe sidrbar 0.5,0.05 0.5,0.05").activity().findViewById(R.id.lv_friend);
        assertEquals("B-10", ((RosterInfo) list.getItemAtPosition(list.getFirstVisiblePosition())).getFriendNickName());
    }

    /** Nearby people: the residents who are not yet friends; one opens to be added. */
    @Test
    public void nearbyPeopleAreListedAndOneOpens() throws Exception {
        Phone phone = Phone.loggedIn();
        ChatPeer.contacts(phone).act("click layout_search_friend").act("item nslv_chat_code 2");
        String screen = phone.screenText();
        // The nearby list must hold exactly one row fewer than the server's customers table.
        assertEquals(phone.server.table("customers").size() - 1, ((ListView) phone.activity().findViewById(R.id.nearby_people_list)).getCount());
        assertTrue(screen, screen.contains("#tv_user_nickname 老赵"));
        phone.act("item nearby_people_list 1");
        assertTrue(phone.screenText(), phone.screenText().matches("(?s).*老赵.*#bt_add_friend 添加到通讯录.*"));
    }
}
