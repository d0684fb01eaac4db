/*
 * Turns numbered messages into calls on the push service. Network events schedule a delayed
 * release and reconnect. Connection events from PushConnectionTask carry their connection id in
 * the data bundle. Other messages start, stop or restart the service or send requests over its
 * connection. The service is held weakly, and any message is dropped with a warning once the
 * service is gone or its connection thread is not alive.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.helpers.ConnectingHelper;
import cn.jpush.android.helpers.ServiceStarter;
import cn.jpush.android.util.Logger;
import cn.jpush.core.protocol.message.PushRequest;

import java.lang.ref.WeakReference;

final class PushServiceHandler extends Handler {

	static final int						MSG_SERVICE_SCHEDULED_TIME_ARRIVED	= 1001;
	static final int						MSG_SERVICE_KEEP_ALIVE				= 1002;
	static final int						MSG_SERVICE_FORCE_KILL				= 1003;
	static final int						MSG_SERVICE_SET_FOREGROUND			= 1004;
	static final int						MSG_SERVICE_CANCEL_FOREGROUND		= 1005;
	static final int						MSG_SERVICE_NETWORK_PENDING			= 1006;
	static final int						MSG_SERVICE_NETWORK_CHANGED			= 1007;
	static final int						MSG_ACTION_SEND						= 1009;
	static final int						MSG_ACTION_RELEASE					= 1010;
	static final int						MSG_ACTION_RECONNECT				= 1011;

	static final int						MSG_SERVICE_RESTART					= 1022;

	static final int						MSG_CONNECTION_CLOSED				= 7301;
	static final int						MSG_CONNECTION_STATUS_RECEIVED		= 7302;
	static final int						MSG_CONNECTION_READY				= 7303;
	static final int						MSG_CONNECTION_OPENED				= 7304;
	static final int						MSG_LOGIN_FAILED					= 7306;
	static final int						MSG_CLOSING_CONNECTION_RESET		= 7307;

	static final int						MSG_ALARM_QUERY_REPLY				= 7501;
	static final int						MSG_ALARM_ROUTE_REPLY				= 7502;

	/**
	 * Weak so that queued messages do not keep a destroyed service from being collected.
	 */
	private final WeakReference<PushService>	serviceRef;

	public PushServiceHandler(final PushService service) {
		this.serviceRef = new WeakReference<PushService>(service);
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);

		new StringBuilder(strings[0]).append(msg.toString());
		Logger.info();

		final PushService service = this.serviceRef.get();
		if (null == service || null == service.connection || !service.connection.isAlive()) {
			Logger.warn();
			return;
		}

		final Context context = service.getApplicationContext();

		switch (msg.what) {
		case MSG_SERVICE_NETWORK_PENDING:
			// Pending clears any queued release and reconnect before posting a new reconnect in
			// 3000 ms. A burst of pending messages therefore leads to one reconnect 3 s after the
			// last one.
			this.removeMessages(MSG_ACTION_RELEASE);
			this.removeMessages(MSG_ACTION_RECONNECT);

			this.sendEmptyMessageDelayed(MSG_ACTION_RECONNECT, 3000);
			break;
		case MSG_SERVICE_SET_FOREGROUND:
			PushService.setForeground(service, true);
			break;
		case MSG_SERVICE_CANCEL_FOREGROUND:
			PushService.setForeground(service, false);
			break;
		case MSG_ACTION_RECONNECT:
			service.reconnect();
			break;
		case MSG_ACTION_RELEASE:
			PushService.releaseConnection(service, service.pendingId);
			break;
		case MSG_SERVICE_NETWORK_CHANGED:
			// A change schedules a release after 200 ms; a pending message that arrives first
			// cancels it.
			this.sendEmptyMessageDelayed(MSG_ACTION_RELEASE, 200);
			break;
		case MSG_SERVICE_SCHEDULED_TIME_ARRIVED:
			Logger.debug();
			service.stopSelf();
			// Posted by PushConnectionTask after a failed registration; stops the service, then
			// sends the connection change to StatusMessageHolder.receiver.
			ConnectingHelper.sendConnectionChanged(context, StatusMessageHolder.receiver);
			break;
		case MSG_SERVICE_KEEP_ALIVE:
			ServiceStarter.startService(context, true, PushService.receiverAction, PushService.packageInfo, PushService.serviceName);
			break;
		case MSG_SERVICE_FORCE_KILL:
			service.stopSelf();
			break;
		case MSG_ACTION_SEND:
			// Outgoing sends use the current static connection id, not an id carried by the
			// message.
			service.connection.process(PushConnectionTask.connectionId.get(), msg.obj);
			break;
		case MSG_CONNECTION_STATUS_RECEIVED:
			// Connection events pass on the id they were posted with, read from the data bundle
			// under strings[2], instead of the current static id.
			service.connection.process(msg.getData().getLong(strings[2]), msg.obj);
			break;
		case MSG_CONNECTION_READY:
			PushService.onConnectionReady(service, msg.getData().getLong(strings[2]));
			break;
		case MSG_CONNECTION_OPENED:
			PushService.onConnectionOpened(service, msg.getData().getLong(strings[2]));
			break;
		case MSG_CONNECTION_CLOSED:
			PushService.onConnectionClosed(service, msg.getData().getLong(strings[2]));
			break;
		case MSG_LOGIN_FAILED:
			PushService.onLoginFailed(service, msg.getData().getLong(strings[2]), msg.arg2);
			break;
		case MSG_CLOSING_CONNECTION_RESET:
			// Clears the closing flag that PushConnectionTask leaves set when Close throws.
			PushConnectionTask.closing.set(false);
			break;
		case MSG_SERVICE_RESTART:
			PushService.onServiceRestart(service);
			break;
		case MSG_ALARM_QUERY_REPLY:
			// Both alarm replies send the request in msg.obj with 0 as the second argument.
			service.connection.sendRequest((PushRequest) msg.obj, 0);
			break;
		case MSG_ALARM_ROUTE_REPLY:
			service.connection.sendRequest((PushRequest) msg.obj, 0);
			break;
		default:
			new StringBuilder(strings[1]).append(msg.what);
			Logger.info();
			break;
		}
	}

	/**
	 * Filled by the static block below; index 2 is the bundle key for connection ids, and indexes
	 * 0 and 1 begin message text.
	 */
	private static final String[]	strings;
	static {
		final String[] s = new String[3];
		final String[] encoded = { "", "", "" };
		for (int si = 0; si < s.length; si++) {
			final char[] c = encoded[si].toCharArray();
			int ui = 0;
			// each character is XORed with a five-character key; the first one is always decoded
			do {
				char mc;
				switch (ui % 5) {
				case 0:
					mc = '\123';
					break;
				case 1:
					mc = 'b';
					break;
				case 2:
					mc = '(';
					break;
				case 3:
					mc = '7';
					break;
				default:
					mc = 'K';
					break;
				}
				c[ui] = (char) (mc ^ c[ui]);
				ui++;
			} while (ui < c.length);
			s[si] = new String(c).intern();
		}
		strings = s;
	}
}
