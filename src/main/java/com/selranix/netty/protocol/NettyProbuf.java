/*
 * Frames the three body types on the socket. writeTo turns a body into JSON with Gson and writes a
 * type byte, a four-byte big-endian length and the bytes. parseFrom reads that layout back and
 * picks the class from the type byte. The bodies are set only through their Builders. build
 * returns a fresh object by a JSON round trip, so later builder calls leave built bodies
 * unchanged. Serializable lets bodies travel as intent extras between manager, service and
 * receiver.
 */
package com.selranix.netty.protocol;

import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 长连接上传输的三种数据：推送的消息 Message、服务端的回执 ReplyBody、客户端的请求 SentBody。
 * 每帧为一个字节的类型（M、R、S），四个字节的长度，然后是 UTF-8 的 JSON。
 */
public final class NettyProbuf {

	/**
	 * One Gson instance codes bodies for both the worker thread and the reader threads.
	 */
	private static final Gson GSON = new Gson();

	private NettyProbuf() {
	}

	/** Writes one frame holding a Message, ReplyBody or SentBody. */
	public static void writeTo(OutputStream out, Object body) throws IOException {
		// Example: a SentBody with key "client_login" and no data gives
		// {"key":"client_login","data":[]}. That is 32 bytes, so the frame is 37 bytes.
		byte[] json = GSON.toJson(body).getBytes("UTF-8");
		DataOutputStream data = new DataOutputStream(out);
		// Any object that is neither a Message nor a ReplyBody is tagged 'S', so parseFrom reads
		// it back as a SentBody.
		data.writeByte(body instanceof Message ? 'M' : body instanceof ReplyBody ? 'R' : 'S');
		data.writeInt(json.length);
		data.write(json);
		// Flushing pushes the frame on to the socket's stream right away.
		data.flush();
	}

	/** Reads the next frame; throws EOFException when the stream ends. */
	public static Object parseFrom(InputStream in) throws IOException {
		DataInputStream data = new DataInputStream(in);
		// At the end of the stream this throws EOFException, which the reader treats as a lost
		// connection.
		int kind = data.readByte();
		byte[] json = new byte[data.readInt()];
		// readFully waits for every byte of the frame, because one read may return only part of
		// it.
		data.readFully(json);
		// Any type byte other than 'M' or 'R' is read as a SentBody.
		Class<?> type = kind == 'M' ? Message.class : kind == 'R' ? ReplyBody.class : SentBody.class;
		return GSON.fromJson(new String(json, "UTF-8"), type);
	}

	public static final class Message implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Fields default to "" so that getters return "" for values a builder never set.
		 */
		private String type = "";
		private String uuid = "";
		private String title = "";
		private String content = "";
		private String sender = "";
		private String receiver = "";
		private String format = "";
		private String fileType = "";
		private String fileUrl = "";
		private long timestamp;

		public static Builder newBuilder() {
			return new Builder();
		}

		public String getType() { return type; }
		public String getUuid() { return uuid; }
		public String getTitle() { return title; }
		public String getContent() { return content; }
		public String getSender() { return sender; }
		public String getReceiver() { return receiver; }
		public String getFormat() { return format; }
		public String getFileType() { return fileType; }
		public String getFileUrl() { return fileUrl; }
		public long getTimestamp() { return timestamp; }

		@Override
		public String toString() {
			return GSON.toJson(this);
		}

		public static final class Builder {
			private final Message m = new Message();

			public Builder setType(String v) { m.type = v; return this; }
			public Builder setUuid(String v) { m.uuid = v; return this; }
			public Builder setTitle(String v) { m.title = v; return this; }
			public Builder setContent(String v) { m.content = v; return this; }
			public Builder setSender(String v) { m.sender = v; return this; }
			public Builder setReceiver(String v) { m.receiver = v; return this; }
			public Builder setFormat(String v) { m.format = v; return this; }
			public Builder setFileType(String v) { m.fileType = v; return this; }
			public Builder setFileUrl(String v) { m.fileUrl = v; return this; }
			public Builder setTimestamp(long v) { m.timestamp = v; return this; }

			public Message build() {
				// Gson leaves out null fields, so after the round trip setType(null) gives ""
				// instead of null.
				return GSON.fromJson(GSON.toJson(m), Message.class);
			}
		}
	}

	public static final class ReplyBody implements Serializable {
		private static final long serialVersionUID = 1L;
		private String key = "";
		private String code = "";
		private String message = "";
		private long timestamp;
		private List<String> data = new ArrayList<String>();

		public static Builder newBuilder() {
			return new Builder();
		}

		public String getKey() { return key; }
		public String getCode() { return code; }
		public String getMessage() { return message; }
		public long getTimestamp() { return timestamp; }
		/**
		 * An index of getDataCount() or more throws IndexOutOfBoundsException.
		 */
		public String getData(int index) { return data.get(index); }
		public int getDataCount() { return data.size(); }

		@Override
		public String toString() {
			return GSON.toJson(this);
		}

		public static final class Builder {
			private final ReplyBody r = new ReplyBody();

			public Builder setKey(String v) { r.key = v; return this; }
			public Builder setCode(String v) { r.code = v; return this; }
			public Builder setMessage(String v) { r.message = v; return this; }
			public Builder setTimestamp(long v) { r.timestamp = v; return this; }
			public Builder addData(String v) { r.data.add(v); return this; }
			public Builder addAllData(List<String> v) { r.data.addAll(v); return this; }

			public ReplyBody build() {
				// The copy is a new list, so addData after build does not change the built body.
				return GSON.fromJson(GSON.toJson(r), ReplyBody.class);
			}
		}
	}

	public static final class SentBody implements Serializable {
		private static final long serialVersionUID = 1L;
		private String key = "";
		private List<String> data = new ArrayList<String>();

		public static Builder newBuilder() {
			return new Builder();
		}

		public String getKey() { return key; }
		public String getData(int index) { return data.get(index); }
		public int getDataCount() { return data.size(); }

		@Override
		public String toString() {
			return GSON.toJson(this);
		}

		public static final class Builder {
			private final SentBody s = new SentBody();

			public Builder setKey(String v) { s.key = v; return this; }
			public Builder addData(String v) { s.data.add(v); return this; }

			public SentBody build() {
				// Same round trip as Message.build. For example, setKey(null) comes back as "".
				return GSON.fromJson(GSON.toJson(s), SentBody.class);
			}
		}
	}
}
