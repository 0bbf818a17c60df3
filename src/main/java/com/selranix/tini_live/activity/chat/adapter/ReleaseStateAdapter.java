/*
 * Feed of topics in a RecyclerView with a footer progress row while more pages may follow. Each
 * topic row shows the publisher's name and avatar from the roster or the current user, its text,
 * address, time, an image grid, a line of names from its 1002 comments and a list of its 1001
 * comments. Both comment lists are read once per topic uuid and cached, and the uuid is also
 * mapped to the list view showing it, so addComment can rebuild that list in place. Callers drive
 * paging through setLoading, updateHasMore and addTopics.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.chat.dao.RosterDao;
import com.selranix.tini_live.activity.chat.dao.TopicCommentDao;
import com.selranix.tini_live.adapter.ImageGridAdapter;
import com.selranix.tini_live.dialog.CommentActionListener;
import com.selranix.tini_live.entity.chat.IMTopic;
import com.selranix.tini_live.entity.chat.IMTopicComment;
import com.selranix.tini_live.entity.chat.RosterInfo;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.util.DateUtils;
import com.selranix.tini_live.util.ImageLoader;
import com.selranix.tini_live.views.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReleaseStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	final Context context;
	private List<IMTopic> topics;
	/**
	 * Public and static, so it is shared by every instance and may be changed from outside.
	 */
	public static int pageSize = 10;

	/**
	 * Cached per topic uuid; addComment appends to these same lists, so they are the source for
	 * later binds.
	 */
	private HashMap<String, List<IMTopicComment>> firstLevelComments = new HashMap<>();
	private HashMap<String, List<IMTopicComment>> secondLevelComments = new HashMap<>();
	/**
	 * Maps a topic uuid to the list view currently bound to it; each bind moves a recycled list
	 * view to its new topic.
	 */
	private HashMap<String, NoScrollListView> listViewsByUuid = new HashMap<>();

	private boolean loading = false;
	private boolean hasMore = true;
	
	private RosterDao rosterManager;
	TopicCommentDao messageManager;
	private OnCommentClickListener topicListener;
	UserInfo currentUser;
	int topicSource;
	CommentActionListener dialog;

	public ReleaseStateAdapter(Context context, List<IMTopic> topics, int topicSource, CommentActionListener dialog, OnCommentClickListener topicListener) {
		this.context = context;
		this.topics = topics;
		this.topicSource = topicSource;
		this.dialog = dialog;
		this.topicListener = topicListener;
		rosterManager = RosterDao.getInstance();
		messageManager = TopicCommentDao.getInstance();

		currentUser = UserPrefs.getInstance(context).loadUser();

		// An empty initial list leaves hasMore true, so the footer shows until a short page
		// arrives.
		if (topics.size() != 0) {
			updateHasMore(topics.size());
		}
	}

	public IMTopic getLastTopic() {
		// The list must be non-empty.
		return topics.get(topics.size() - 1);
	}

	public void updateHasMore(int size) {
		// A page shorter than pageSize ends paging, and hasMore is never set back to true. With
		// pageSize 10, a page of 7 hides the footer.
		if (size < pageSize) {
			hasMore = false;
		}
	}

	public void addTopic(IMTopic topic) {

		if (topics == null) {
			topics = new ArrayList<>();
		}
		topics.add(0, topic);
		notifyItemInserted(0);
	}

	public void addComment(IMTopic topic, IMTopicComment topicComment) {
		List<IMTopicComment> firstComments = firstLevelComments.get(topic.getUuid());
		// With no cached list, firstComments stays null and is passed as such to the rebuilt
		// adapter.
		if (null != firstComments) {
			firstComments.add(topicComment);
		}

		NoScrollListView noScrollListView = listViewsByUuid.get(topic.getUuid());
		if (null != noScrollListView) {
			// Only the list view now bound to this topic is rebuilt; an offscreen topic picks up
			// the appended comment from the cache at its next bind.
			noScrollListView.removeAllViews();
			noScrollListView.setAdapter(new TopicCommentAdapter(context, topic, firstComments, topicListener, noScrollListView));
		}

	}

	public void addTopics(List<IMTopic> morePosts) {
		topics.addAll(morePosts);
		notifyDataSetChanged();
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public boolean hasMore() {
		return hasMore;
	}

	public boolean isLoading() {
		return loading;
	}

	@Override
	public int getItemCount() {

		// One extra item for the footer while more pages may exist.
		int itemCount = hasMore ? topics.size() + 1 : topics.size();
		return itemCount;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 is the footer, only at the last position while hasMore is true; all topics are
		// type 0.
		return hasMore && (position + 1 == getItemCount()) ? 1 : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The footer holder needs no binding.
		if (holder instanceof TopicViewHolder) {
			TopicViewHolder topicViewHolder = (TopicViewHolder) holder;



			IMTopic topic = topics.get(position);

			RosterInfo roster = rosterManager.findByFriendUsername(topic.getPublisher());
			if (null != roster) {
				ImageLoader.getInstance(context).display(roster.getFriendHeadUrl(), topicViewHolder.headImage);
				// A non-empty remark name wins over the friend's nickname.
				if (roster.getRemarkName() != null && !roster.getRemarkName().equals("")) {
					topicViewHolder.userNameView.setText(roster.getRemarkName());
				} else {
					topicViewHolder.userNameView.setText(roster.getFriendNickName());
				}
			} else {
				if (topic.getPublisher().equals(currentUser.getCUserName())) {
					ImageLoader.getInstance(context).display(currentUser.getCHeaderPhoto(), topicViewHolder.headImage);
					topicViewHolder.userNameView.setText(currentUser.getCNickName());
				}
			}
			if (topic.getContent() != null && !topic.getContent().equals("")) {
				topicViewHolder.contentView.setVisibility(View.VISIBLE);
			} else {
				topicViewHolder.contentView.setVisibility(View.GONE);
			}
			if (topic.getReleaseAddress() != null && !topic.getReleaseAddress().equals("")) {
				topicViewHolder.addressView.setVisibility(View.VISIBLE);
				topicViewHolder.addressView.setText(topic.getReleaseAddress());
			} else {
				topicViewHolder.addressView.setVisibility(View.GONE);
			}
			topicViewHolder.contentView.setText(topic.getContent());
			topicViewHolder.timeView.setText(DateUtils.friendlyTime(topic.getTimestamp()));

			// getFileUrl must be non-null. split never returns null and has at least one element,
			// and an empty string gives one empty URL, so the file URL itself is checked.
			String[] fileUrl = topic.getFileUrl().split(",");
			if (fileUrl != null && fileUrl.length > 0 && !topic.getFileUrl().equals("")) {
				topicViewHolder.imageGrid.setVisibility(View.VISIBLE);
				ImageGridAdapter adapter = new ImageGridAdapter(context, fileUrl, true);
				topicViewHolder.imageGrid.setAdapter(adapter);
				topicViewHolder.imageGrid.setOnItemClickListener(new ImageItemClickListener(this, fileUrl));
			} else {
				topicViewHolder.imageGrid.setVisibility(View.GONE);
			}
			topicViewHolder.commentImage.setTag(topic);
			topicViewHolder.commentImage.setOnClickListener(new TopicClickListener(this, topic, topicViewHolder));

			List<IMTopicComment> firstComments = firstLevelComments.get(topic.getUuid());
			List<IMTopicComment> secondComments = secondLevelComments.get(topic.getUuid());

			if (null == firstComments) {
				firstComments = topic.getCommentList("1001");
				firstLevelComments.put(topic.getUuid(), firstComments);
			}

			if (null == secondComments) {
				secondComments = topic.getCommentList("1002");
				secondLevelComments.put(topic.getUuid(), secondComments);
			}

			if (null != secondComments && secondComments.size() > 0) {
				topicViewHolder.zanLayout.setVisibility(View.VISIBLE);
				StringBuilder builder = new StringBuilder();
				for (int i = 0; i < secondComments.size(); i++) {
					builder.append(rosterManager.getDisplayName(context, secondComments.get(i).getCommentPublisher()));
					builder.append(",");
				}
				// Names are joined with a trailing comma that substring drops: publishers a and b
				// give a,b, and then a,b.
				topicViewHolder.zanCountView.setText(builder.substring(0, builder.length() - 1));
			} else {
				topicViewHolder.zanLayout.setVisibility(View.GONE);
			}

			// Removes the first entry whose value is this recycled list view, so it is no longer
			// tied to the topic it showed before.
			listViewsByUuid.values().remove(topicViewHolder.commentList);
			listViewsByUuid.put(topic.getUuid(), topicViewHolder.commentList);

			topicViewHolder.commentList.removeAllViews();
			TopicCommentAdapter topicCommentAdapter = new TopicCommentAdapter(context, topic, firstComments, topicListener, topicViewHolder.commentList);
			topicViewHolder.commentList.setAdapter(topicCommentAdapter);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == 0) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_tell, parent, false);
			holder = new TopicViewHolder(v);
		} else {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_footer, parent, false);
			holder = new ProgressViewHolder(this, v);
		}
		return holder;
	}
}
