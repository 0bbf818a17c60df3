/*
 * Keeps one TCP connection to the chat server. CIMPushManager's intents arrive in onStartCommand,
 * which queues each one on a single worker thread. That thread alone reads and writes socket,
 * host, port, bindBody and destroyed. open connects and starts a reader thread per socket. The
 * reader broadcasts each parsed frame, and when the socket fails it hands close and reconnect back
 * to the worker. A destroy sets destroyed so that no further connection is opened, until the next
 * connect clears it.
 */
package com.selranix.cim.sdk.android;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.selranix.cim.sdk.android.exception.CIMSessionDisableException;
import com.selranix.cim.sdk.android.exception.NetWorkDisableException;
import com.selranix.cim.sdk.android.exception.WriteToClosedSessionException;
import com.selranix.cim.sdk.server.constant.CIMConstant.RequestKey;
import com.selranix.netty.protocol.NettyProbuf;
import com.selranix.netty.protocol.NettyProbuf.Message;
import com.selranix.netty.protocol.NettyProbuf.SentBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 持有长连接的服务：连接、断线重连、重连后重新绑定，收到的消息和回执、发送失败以广播交给 CIMEventBroadcastReceiver。
 * Connecting and writing run on one worker thread; each connection has its own reader thread.
 */
public class CIMPushService extends Service {

	/**
	 * A lost connection or an I/O failure in open waits this long before the next attempt.
	 */
	static final int RECONNECT_SECONDS = 5;

	/**
	 * One thread runs tasks in order, so a send queued after a connect runs once the connect has
	 * finished.
	 */
	private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
	private String host;
	private int port;
	private Socket socket;
	/** The last bind request, sent again after a reconnect. */
	private SentBody bindBody;
	/**
	 * Both open and reconnectLater check this flag, so while it is set no socket is opened.
	 */
	private boolean destroyed;

	private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			NetworkInfo info = activeNetwork();
			sendBroadcast(event(CIMEventBroadcastReceiver.ACTION_NETWORK_CHANGED).putExtra(CIMEventBroadcastReceiver.EXTRA, info));
			// This reconnects with reconnect=true. If the socket is still open to the same
			// endpoint, open returns silently. If nothing has connected yet, host is null and open
			// does nothing.
			if (info != null && info.isConnected()) {
				worker.execute(new Runnable() {
					@Override
					public void run() {
						open(host, port, true);
					}
				});
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		// A sticky restart can deliver a null intent. action is then null, no branch runs, and the
		// intent is never read.
		final String action = intent == null ? null : intent.getAction();
		worker.execute(new Runnable() {
			@Override
			public void run() {
				if (CIMPushManager.ACTION_CONNECT.equals(action)) {
					destroyed = false;
					open(intent.getStringExtra("host"), intent.getIntExtra("port", 0), false);
				} else if (CIMPushManager.ACTION_SEND.equals(action)) {
					write(intent.getSerializableExtra(CIMEventBroadcastReceiver.EXTRA));
				} else if (CIMPushManager.ACTION_DESTROY.equals(action)) {
					destroyed = true;
					// Clearing the bind keeps a later reconnect from binding the old account
					// again.
					bindBody = null;
					close();
				}
			}
		});
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(networkReceiver);
		worker.execute(new Runnable() {
			@Override
			public void run() {
				destroyed = true;
				close();
			}
		});
		// A delayed reconnect may still run after shutdown, but open returns at once because
		// destroyed is set.
		worker.shutdown();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/** Runs on the worker. A reconnect binds again with the last bind, if there was one. */
	private void open(String host, int port, boolean reconnect) {
		// A null host means connect was never called, for example on a network change that comes
		// first.
		if (host == null || destroyed) {
			return;
		}
		// A repeated connect to the same open endpoint only announces success again, with false.
		if (socket != null && host.equals(this.host) && port == this.port) {
			if (!reconnect) {
				sendBroadcast(event(CIMEventBroadcastReceiver.ACTION_CONNECTION_SUCCESSED).putExtra(CIMEventBroadcastReceiver.EXTRA, false));
			}
			return;
		}
		// The old reader then fails, but its queued task sees that s is no longer socket and does
		// nothing.
		close();
		this.host = host;
		this.port = port;
		NetworkInfo info = activeNetwork();
		// No retry is scheduled on this path.
		if (info == null || !info.isConnected()) {
			// the network receiver reconnects when the network comes back
			failed(new NetWorkDisableException());
			return;
		}
		try {
			Socket s = new Socket();
			// The connect gives up after 10 seconds.
			s.connect(new InetSocketAddress(host, port), 10000);
			s.setKeepAlive(true);
			socket = s;
			read(s);
			// The bind is resent only on a reconnect with a stored bind. The first connect sends
			// false, so the app binds itself.
			boolean autoBind = reconnect && bindBody != null;
			if (autoBind) {
				NettyProbuf.writeTo(s.getOutputStream(), bindBody);
			}
			sendBroadcast(event(CIMEventBroadcastReceiver.ACTION_CONNECTION_SUCCESSED).putExtra(CIMEventBroadcastReceiver.EXTRA, autoBind));
		} catch (IOException e) {
			close();
			failed(new CIMSessionDisableException(e.toString()));
			reconnectLater();
		}
	}

	private void read(final Socket s) {
		new Thread("cim-reader") {
			@Override
			public void run() {
				try {
					InputStream in = s.getInputStream();
					while (true) {
						// This blocks until a whole frame has arrived. End of stream or a closed
						// socket throws and ends the loop.
						Object body = NettyProbuf.parseFrom(in);
						String action = body instanceof Message ? CIMEventBroadcastReceiver.ACTION_MESSAGE_RECEIVED
								: CIMEventBroadcastReceiver.ACTION_REPLY_RECEIVED;
						sendBroadcast(event(action).putExtra(CIMEventBroadcastReceiver.EXTRA, (Serializable) body));
					}
				} catch (IOException e) {
					try {
						worker.execute(new Runnable() {
							@Override
							public void run() {
								// Only the loss of the current socket triggers close and
								// reconnect. A socket replaced by open, or closed by a destroy, is
								// ignored.
								if (s == socket) {
									close();
									sendBroadcast(event(CIMEventBroadcastReceiver.ACTION_CONNECTION_CLOSED));
									reconnectLater();
								}
							}
						});
					} catch (RejectedExecutionException gone) {
						// the service is destroyed
					}
				}
			}
		}.start();
	}

	/** Runs on the worker. */
	private void write(Serializable body) {
		// The login is stored even if the write fails, so the next reconnect still sends it.
		if (body instanceof SentBody && RequestKey.CLIENT_LOGIN.equals(((SentBody) body).getKey())) {
			bindBody = (SentBody) body;
		}
		try {
			if (socket == null) {
				throw new WriteToClosedSessionException();
			}
			NettyProbuf.writeTo(socket.getOutputStream(), body);
		} catch (Exception e) {
			// A failed ReplyBody write broadcasts nothing.
			if (body instanceof Message) {
				sendBroadcast(event(CIMEventBroadcastReceiver.ACTION_MESSAGE_FAILED).putExtra(CIMEventBroadcastReceiver.EXTRA, body));
			} else if (body instanceof SentBody) {
				sendBroadcast(event(CIMEventBroadcastReceiver.ACTION_SENT_FAILED).putExtra(CIMEventBroadcastReceiver.EXTRA, body));
			}
		}
	}

	private void reconnectLater() {
		// Scheduling on a shut-down executor would throw RejectedExecutionException.
		if (!destroyed && !worker.isShutdown()) {
			worker.schedule(new Runnable() {
				@Override
				public void run() {
					open(host, port, true);
				}
			}, RECONNECT_SECONDS, TimeUnit.SECONDS);
		}
	}

	private void close() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
			// Nulling the field makes the next open connect afresh and makes old readers fail the
			// s == socket check.
			socket = null;
		}
	}

	private void failed(Exception e) {
		sendBroadcast(event(CIMEventBroadcastReceiver.ACTION_CONNECTION_FAILED).putExtra(CIMEventBroadcastReceiver.EXTRA, e));
	}

	private NetworkInfo activeNetwork() {
		return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}

	/** The events go to this app's receivers only. */
	private Intent event(String action) {
		// setPackage limits delivery to this app's receivers.
		return new Intent(action).setPackage(getPackageName());
	}
}
