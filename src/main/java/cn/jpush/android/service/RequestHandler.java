/*
 * Handles every message sent to PushRequestThread's work handler on that thread's looper:
 * activation, new requests, replies, per-request timeouts and session timeouts. It holds the
 * thread only weakly and ignores messages once the thread is gone. All bookkeeping lives in the
 * thread's fields, which this handler reads and changes directly, and sending goes through
 * PushRequestThread.sendRequest. A session timeout resends or requeues a request while its timeout
 * is positive. Otherwise it ends the request through handleResponse.
 */
package cn.jpush.android.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.PushController;
import cn.jpush.android.helpers.ContentChecker;
import cn.jpush.android.util.Logger;
import cn.jpush.proto.common.commands.ConfigurableMessage;
import cn.jpush.proto.common.commands.PushMessage2;
import cn.jpush.proto.common.commands.PushResponse;

import java.lang.ref.WeakReference;

/**
 * 业务处理者
 */
final class RequestHandler extends Handler {
    /**
     * Queued messages reference this handler, so a weak reference keeps them from keeping the
     * thread object alive.
     */
    private WeakReference<PushRequestThread> serviceRef;

    public RequestHandler(Looper looper, PushRequestThread service) {
        super(looper);
        this.serviceRef = new WeakReference<PushRequestThread>(service);
    }

    /**
     * These codes, together with PushRequestThread.WHAT_ACTIVATE (7405), are the cases of
     * handleMessage.
     */
    public static final int WHAT_SOCKET_REQUEST = 7401;
    public static final int WHAT_SOCKET_RESPONSE = 7402;
    public static final int WHAT_REQUEST_TIMEOUT = 7403;
    public static final int WHAT_SESSION_TIMEOUT = 7404;// 实际上是超时异常

    @Override
    public final void handleMessage(Message msg) {
        // Handler's default handleMessage does nothing, so the real work is the switch below.
        super.handleMessage(msg);
        //Runs in RequestHandler's thread
        new StringBuilder(strings[0]).append(Thread.currentThread().getId());
        Logger.v();

        PushRequestThread thread = serviceRef.get();
        if (null == thread) {
            Logger.d();
            return;
        }

        switch (msg.what) {
            case PushRequestThread.WHAT_ACTIVATE:
                new StringBuilder(PushRequestThread.strings[29]).append(thread.retryQueue.size());
                Logger.d();
                thread.dumpRetryQueue();
                thread.dumpPendingRequests();

                while (true) {
                    // pollFirst removes each entry as it is taken. sendRequest adds only to the
                    // active queue, so the loop ends once the retry queue is empty.
                    PendingRequest request = thread.retryQueue.pollFirst();
                    if (null == request) {
                        break;
                    }
                    // Queued heartbeats are dropped instead of being resent.
                    if (request.message.getCommand() == 2) {
                        thread.retryQueue.remove(request);
                        // A dropped heartbeat also leaves pendingRequests. Any timeout that later
                        // fires for its id finds nothing and only logs.
                        thread.pendingRequests.remove(request.message.getHead().getMessageId());
                    } else {
                        // onSend runs immediately before every sendRequest call in this handler.
                        request.onSend();
                        thread.sendRequest(request);
                    }
                }
                break;
            case WHAT_SOCKET_REQUEST:
                // A request message without a payload is ignored.
                if (msg.obj == null) {
                    Logger.w(strings[2], strings[4]);
                    return;
                }
                PushMessage2 message = (PushMessage2) msg.obj;
                int retry = msg.arg1;
                Logger.d(PushRequestThread.strings[12], new StringBuilder(PushRequestThread.strings[23]).append(PushConnectionTask.connectionId.get()).append(PushRequestThread.strings[22]).append(retry).append(PushRequestThread.strings[21]).append(Thread.currentThread().getId()).toString());
                message.toString();
                Logger.v();
                Long msgId = message.getHead().getMessageId();
                boolean isIMMessage = message.getCommand() == 100;
                boolean isIMProc = false;
                if (isIMMessage) {
                    // One-way IM requests are never put in pendingRequests, so no timeout path can
                    // find them, and sendRequest does not add them to the active queue.
                    isIMProc = ContentChecker.isOneWay(((ConfigurableMessage) message).getContent().getType());
                }

                PendingRequest pendingRequest = new PendingRequest(message, retry);
                if (!isIMProc) {
                    thread.pendingRequests.put(msgId, pendingRequest);
                }
                // For example, retry 20000 arms a WHAT_REQUEST_TIMEOUT after
                // pendingRequest.timeout ms, but retry 5000 leaves only the session timeout that
                // sendRequest arms.
                if (retry > 10000) {
                    Logger.v();
                    Long pendingId = pendingRequest.message.getHead().getMessageId();
                    Message mesg = Message.obtain(thread.workHandler, WHAT_REQUEST_TIMEOUT, pendingId);
                    thread.workHandler.sendMessageDelayed(mesg, pendingRequest.timeout);
                }
                switch (message.getCommand()) {
                    case 100:
                        ConfigurableMessage content = (ConfigurableMessage) message;
                        // IM content type 2 clears the controller's IM login state before the
                        // request is sent or queued.
                        if (content.getContent().getType() == 2) {
                            PushController.setImLoginState(false);
                        }
                        break;
                    default:
                        break;
                }
                // While closing or not yet activated, requests wait in the retry queue.
                if (PushConnectionTask.closing.get() || !thread.ready) {
                    Logger.i();
                    thread.retryQueue.offerLast(pendingRequest);
                } else {
                    pendingRequest.onSend();
                    thread.sendRequest(pendingRequest);
                }
                break;
            case WHAT_SOCKET_RESPONSE:
                // The connection id comes from the message data. A mismatch with the current
                // connection is only logged, and the reply is still matched.
                long connectionId = msg.getData().getLong(strings[3]);
                PushResponse response = (PushResponse) msg.obj;
                new StringBuilder(PushRequestThread.strings[18]).append(connectionId).append(PushRequestThread.strings[19]).append(response.toString());
                Logger.d();

                if (connectionId != PushConnectionTask.connectionId.get()) {
                    Logger.w();
                }

                // The reply's message id is used to find both the active entry and the pending
                // entry.
                Long username = response.getHead().getMessageId();
                PendingRequest remove = thread.removeActiveRequest(username);
                if (null == remove) {
                    Logger.w();
                } else {
                    Long id = remove.message.getHead().getMessageId();
                    new StringBuilder(PushRequestThread.strings[20]).append(id);
                    Logger.d();
                    // Cancels the session timeout so that an answered request is neither resent
                    // nor reported as failed.
                    thread.workHandler.removeMessages(WHAT_SESSION_TIMEOUT, id);
                }

                PendingRequest request = thread.pendingRequests.get(username);
                if (null == request) {
                    Logger.w();
                } else {
                    // removeRequest also removes any retry queue entry and cancels the request
                    // timeout.
                    thread.removeRequest(request);
                }

                break;
            case WHAT_REQUEST_TIMEOUT: {
                Long messageId = (Long) msg.obj;
                // A request already answered or removed is not in the map, so a late timeout is
                // ignored.
                PendingRequest timedOutRequest = thread.pendingRequests.get(messageId);
                if (null == timedOutRequest) {
                    Logger.w();
                    return;
                }
                thread.handleResponse(timedOutRequest);
                break;
            }
            case WHAT_SESSION_TIMEOUT: {
                Long userName = (Long) msg.obj;
                // Fires 9800 ms after a send with no reply. The request leaves the active queue
                // before it is retried or ended.
                final PendingRequest thisRequest = thread.pendingRequests.get(userName);
                if (null == thisRequest) {
                    Logger.w();
                    return;
                }
                final Long accountName = thisRequest.message.getHead().getMessageId();
                new StringBuilder(PushRequestThread.strings[14]).append(thisRequest.toString());
                Logger.v();
                thread.removeActiveRequest(accountName);
                if (thisRequest.timeout > 0) {
                    // need retry
                    if (thread.ready) {
                        new StringBuilder(PushRequestThread.strings[13]).append(thisRequest.toString());
                        Logger.v();
                        thisRequest.onSend();
                        thread.sendRequest(thisRequest);
                    } else {
                        Logger.v();
                        thread.retryQueue.offerFirst(thisRequest);
                    }
                    if (thisRequest.sendCount >= 2) {
                        // From the second attempt on, ask the callback handler for a check after 2s.
                        thread.callbackHandler.sendEmptyMessageDelayed(1005, 2000L);
                    }
                } else {
                    // A non-positive timeout ends the request: handleResponse removes it and
                    // broadcasts the failure.
                    thread.handleResponse(thisRequest);
                }
                break;
            }
            default:
                // Any other code is logged and otherwise ignored.
                new StringBuilder(strings[1]).append(msg.what);
                Logger.w();
                break;
        }

    }

    /**
     * Five slots filled by the static initializer below, which uses the same scheme as
     * PushRequestThread but a different key.
     */
    private static final String[] strings;

    // Decodes the string table.
    static {
        // m steps from -1 to 3. Case 3 fills the last slot and publishes the array.
        String[] strs = new String[5];
        int index = 0;
        String str = "";
        int m = -1;
        decode:
        while (true) {
            char[] chars = str.toCharArray();
            int stringLength = chars.length;
            int c = 0;
            int state;
            if (stringLength <= 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    int keyIndex = c;
                    char[] dest = chars;
                    while (true) {
                        char cc = dest[c];
                        int keyChar;
                        switch (keyIndex % 5) {
                            case 0:
                                keyChar = 1;
                                break;
                            case 1:
                                keyChar = 23;
                                break;
                            case 2:
                                keyChar = 43;
                                break;
                            case 3:
                                keyChar = 5;
                                break;
                            default:
                                keyChar = 83;
                                break;
                        }
                        dest[c] = (char) (keyChar ^ cc);
                        c = keyIndex + 1;
                        if (stringLength != 0) {
                            break;
                        }
                        dest = chars;
                        keyIndex = c;
                        c = stringLength;
                    }
                    state = 1;
                    continue;
                }
                if (stringLength <= c) {
                    switch (m) {
                        case 0:
                            strs[index] = new String(chars).intern();
                            index = 2;
                            str = "";
                            m = 1;
                            continue decode;
                        case 1:
                            strs[index] = new String(chars).intern();
                            index = 3;
                            str = "";
                            m = 2;
                            continue decode;
                        case 2:
                            strs[index] = new String(chars).intern();
                            index = 4;
                            str = "";
                            m = 3;
                            continue decode;
                        case 3:
                            strs[index] = new String(chars).intern();
                            strings = strs;
                            break decode;
                        default:
                            strs[index] = new String(chars).intern();
                            index = 1;
                            str = "";
                            m = 0;
                            continue decode;
                    }
                }
                state = 0;
            }
        }
    }

}
