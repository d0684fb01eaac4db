/*
 * Runs one push connection on its own thread. It gets a connection id, fetches server info, opens
 * the connection, registers if needed and logs in, then loops receiving packets until stopped or
 * until a receive fails. A failed open, registration or login closes the connection. State changes
 * go to the service handler as messages carrying the connection id. The static id and closing flag
 * are shared with PushServiceHandler. stop may run on another thread: it sets the stopped flag and
 * closes the connection.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.PushController;
import cn.jpush.android.helpers.ContentChecker;
import cn.jpush.android.helpers.ConnectingHelper;
import cn.jpush.android.helpers.MessageDispatcher;
import cn.jpush.android.util.Logger;
import cn.jpush.core.protocol.message.MessageParser;
import cn.jpush.core.protocol.message.PayloadMessage;
import cn.jpush.core.protocol.message.PushMessage;
import cn.jpush.core.protocol.message.StatusMessage;
import cn.jpush.core.protocol.payload.PayloadData;
import cn.jpush.core.protocol.payload.PayloadHandler;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class PushConnectionTask implements Runnable {
	/**
	 * Current connection id, 0 when none is open; set by InitConn and replaced by whatever Close
	 * returns.
	 */
	public static AtomicLong	connectionId	= new AtomicLong(0);
	/**
	 * True while Close runs; if Close throws it stays true until PushServiceHandler handles
	 * MSG_CLOSING_CONNECTION_RESET.
	 */
	public static AtomicBoolean	closing			= new AtomicBoolean(false);

	private Context				context;
	private Handler				handler;
	/**
	 * Volatile so the receive loop in run sees a stop requested from another thread on its next
	 * pass.
	 */
	private volatile boolean	stopped			= false;
	private boolean				needRegister	= false;

	public PushConnectionTask(final Context context, final Handler handler, final boolean needRegister) {
		this.context = context;
		this.handler = handler;
		this.needRegister = needRegister;
	}

	/**
	 * Only logs when the id is already 0. Otherwise it closes, stores the id Close returns, and
	 * posts MSG_CONNECTION_CLOSED with that id even when Close threw.
	 */
	private void closeConnection() {
		Logger.debug(strings[4], strings[17] + connectionId.get());

		if (0 != connectionId.get()) {
			try {
				closing.set(true);

				long cid = PushProtocol.Close(connectionId.get());
				connectionId.set(cid);

				Logger.debug(strings[4], strings[18] + connectionId.get());
				closing.set(false);
			} catch (final Exception e) {
				Logger.printStackTrace();
			}

			ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, PushServiceHandler.MSG_CONNECTION_CLOSED), connectionId.get());
		}
		else
			Logger.debug();
	}

	public final void stop() {
		Logger.debug(strings[4], strings[19] + connectionId.get());
		this.stopped = true;
		this.closeConnection();
	}

	@Override
	public final void run() {
		Logger.verbose(strings[4], strings[3] + Thread.currentThread().getId());

		connectionId.set(PushProtocol.InitConn());

		new StringBuilder(strings[1]).append(connectionId.get());
		Logger.debug();

		// The server info may be null; it is passed to openConnection either way and is configured
		// only when present.
		final SisInfo sisInfo = ConnectingHelper.sendSis(this.context);
		if (sisInfo != null)
			sisInfo.configure();

		if (!ConnectingHelper.openConnection(this.context, connectionId.get(), sisInfo))
			this.closeConnection();
		else if (!PushController.isRegistered() && !ConnectingHelper.register(this.context, connectionId.get(), this.needRegister)) {
			// When the retry delay equals 86400, a scheduled-time message is posted after 100 ms;
			// the handler then stops the service and sends a connection change.
			if (86400 == PushController.getRetryDelay()) {
				Logger.info();
				this.handler.sendEmptyMessageDelayed(PushServiceHandler.MSG_SERVICE_SCHEDULED_TIME_ARRIVED, 100);
			}
			else
				Logger.info();

			this.closeConnection();
		}
		else {
			// A negative login code closes quietly, a positive one is first reported as
			// MSG_LOGIN_FAILED, and 0 goes on to the receive loop.
			final int loginCode = ConnectingHelper.login(this.context, connectionId.get());
			if (loginCode < 0)
				this.closeConnection();
			else if (0 < loginCode) {
				final long cid = connectionId.get();
				new StringBuilder(strings[5]).append(loginCode);
				Logger.info();

				ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, PushServiceHandler.MSG_LOGIN_FAILED), cid);
				this.closeConnection();
			}
			else {
				long cid = 0;

				if (0 != connectionId.get()) {
					cid = connectionId.get();
					Logger.info(strings[4], strings[14] + cid);
					ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, PushServiceHandler.MSG_CONNECTION_OPENED), cid);

					final int bufferSize = 8 * 1024;
					// The buffer is reused for every receive, so each packet is copied to an array
					// of its exact length before it is parsed and handed on.
					final byte[] buffer = new byte[bufferSize];

					while (!this.stopped) {
						Logger.debug(strings[4], strings[12]);

						final int length = PushProtocol.RecvPush(connectionId.get(), buffer, 86400);

						Logger.debug(strings[4], strings[9] + length + strings[10] + connectionId.get() + strings[7] + cn.jpush.android.PushConstants.sdkVersion);

						// A zero id after a receive makes the method return without calling
						// closeConnection again.
						if (0 == connectionId.get()) {
							Logger.warn(strings[4], strings[6]);
							return;
						}

						if (0 < length) {
							final Context context = this.context;
							final byte[] recv = new byte[length];
							System.arraycopy(buffer, 0, recv, 0, length);
							final PushMessage message = MessageParser.parse(recv);
							if (null == message) {
								Logger.logInvalid();
							}
							else {
								Logger.debug(strings[4], strings[16] + message.getType());
								Logger.info(strings[4], message.toString());

								// The flag is set for type 3, for type 100 whose content
								// ContentChecker accepts, and for type 19 with status 10 or 2. A
								// type 100 without a payload leaves it false and is still
								// forwarded.
								boolean isStatusMessage = false;
								switch (message.getType()) {
								case 3:
									isStatusMessage = true;
									break;
								case 100:
									final PayloadMessage payloadMessage = (PayloadMessage) message;
									final PayloadData payload = payloadMessage.getPayload();
									if (null == payload) {
										Logger.logInvalid();
										break;
									}
									isStatusMessage = ContentChecker.isValid(payload.getContent());
									break;
								case 19:
									final StatusMessage statusMessage = (StatusMessage) message;
									if (10 == statusMessage.getStatus() || 2 == statusMessage.getStatus())
										isStatusMessage = true;
									break;
								default:
									break;
								}

								if (!isStatusMessage)
									// messages not flagged above are passed on to the service handler
									ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, PushServiceHandler.MSG_CONNECTION_STATUS_RECEIVED, message), connectionId.get());

								// A nonzero error code means the message is only logged; otherwise
								// type 3 goes to MessageDispatcher and type 100 goes to
								// PayloadHandler with the raw bytes.
								if (0 != message.errorCode) {
									Logger.warn(strings[4], strings[15] + message.errorCode + strings[0] + message.errorMessage);
								}
								else {
									switch (message.getType()) {
									case 3:
										MessageDispatcher.dispatch(context, this.handler, connectionId.get(), message);
										break;
									case 100:
										PayloadHandler.handle(context, this.handler, message, recv);
										break;
									case 19:
										cid = connectionId.get();
										final StatusMessage sm = (StatusMessage) message;
										final int status = sm.getStatus();
										switch (status) {
										case 2:
											Logger.debug();
											// Status 2 is reported to the service as
											// MSG_CONNECTION_READY with the id read just above.
											ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, PushServiceHandler.MSG_CONNECTION_READY), cid);
											break;
										case 10:
											Logger.debug();
											break;
										default:
											new StringBuilder(strings[13]).append(status);
											Logger.warn();
											break;
										}
										break;
									case 10:
										Logger.warn();
										break;
									default:
										new StringBuilder(strings[11]).append(message.getType());
										Logger.warn();
										break;
									}
								}
							}
						}
						// any result other than -994 ends the receive loop
						else if (-994 != length) {
							Logger.debug(strings[4], strings[8] + length);

							break;
						}
						else
							Logger.debug();
					}

					// Whether the loop ended by stop or by a failed receive, the connection is
					// closed here.
					if (this.stopped)
						Logger.debug(strings[4], strings[2] + connectionId.get());
					this.closeConnection();
				}
				else
					Logger.warn();
			}
		}
	}

	/**
	 * Filled once by the static block below and indexed by position in the log calls above.
	 */
	private static final String[]	strings;
	static {
		final String[] s = new String[20];
		final String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
		for (int si = 0; si < s.length; si++) {
			final char[] c = encoded[si].toCharArray();
			int ui = 0;
			// each character is XORed with a five-character key; the first one is always decoded
			do {
				char mc;
				switch (ui % 5) {
				case 0:
					mc = 'h';
					break;
				case 1:
					mc = '9';
					break;
				case 2:
					mc = '\31';
					break;
				case 3:
					mc = '/';
					break;
				default:
					mc = 'F';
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
