/*
 * Manages outgoing push protocol requests on a dedicated looper thread, from first send through
 * reply or timeout. Callers post requests and connection results as messages to workHandler, a
 * RequestHandler on this thread's looper, which makes all queue and map changes. Three structures
 * track each request: pendingRequests by message id, retryQueue for requests held until the
 * session is activated, and activeQueue for sent requests awaiting a reply. activate() starts
 * sending and flushes the retry queue, and reset() returns unanswered requests to it. sendRequest
 * encodes by command through PushProtocol and arms a 9800 ms session timeout for requests that
 * expect a reply.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import cn.jpush.android.PushController;
import cn.jpush.android.PushConstants;
import cn.jpush.android.api.ApiConstants;
import cn.jpush.android.helpers.ConnectingHelper;
import cn.jpush.android.helpers.ContentChecker;
import cn.jpush.android.util.BroadcastUtil;
import cn.jpush.android.util.Logger;
import cn.jpush.proto.common.commands.AliasMessage;
import cn.jpush.proto.common.commands.ConfigurableMessage;
import cn.jpush.proto.common.commands.PushMessage2;

import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Fields without a modifier are package-private so that RequestHandler can read and change them
 * directly while handling messages on this thread.
 */
public final class PushRequestThread extends HandlerThread {

    /**
     * Keyed by message id. Requests are added when first posted, except one-way IM requests, and
     * leave through removeRequest or when a heartbeat is dropped on activation.
     */
    Map<Long, PendingRequest> pendingRequests = new ConcurrentHashMap<Long, PendingRequest>();

    /**
     * Requests held back because the session is closing or not yet activated. WHAT_ACTIVATE drains
     * it front to back, so the front is what goes out first.
     */
    Deque<PendingRequest> retryQueue = new LinkedBlockingDeque<PendingRequest>();

    /**
     * Requests that have been sent and still await a reply. enqueueActiveRequest keeps at most one
     * entry per message id.
     */
    private Deque<PendingRequest> activeQueue = new LinkedBlockingDeque<PendingRequest>();

    /**
     * Receives a delayed 1005 message when a request times out on its second or later attempt.
     */
    Handler callbackHandler;

    /**
     * RequestHandler bound to this thread's looper. All WHAT_ codes, including WHAT_ACTIVATE, are
     * sent through it.
     */
    Handler workHandler;

    private Context context;

    /**
     * start() must come before getLooper(). HandlerThread.getLooper() waits for a started thread
     * to prepare its looper, but returns null if the thread was never started.
     */
    public PushRequestThread(Context context, Handler callbackHandler) {
        super(strings[12]);
        this.context = context;
        this.callbackHandler = callbackHandler;
        this.start();

        workHandler = new RequestHandler(this.getLooper(), this);
    }

    @Override
    public final void run() {
        new StringBuilder(strings[24]).append(Thread.currentThread().getId());
        Logger.d();
        // HandlerThread.run() prepares the looper and processes messages until the looper quits.
        super.run();
    }

    /**
     * Setting ready makes new WHAT_SOCKET_REQUEST messages send at once instead of queueing. The
     * WHAT_ACTIVATE message then resends whatever piled up in the retry queue.
     */
    public final void activate() {
        Logger.d(strings[12], strings[30]);

        ready = true;
        // Session flags are captured once per activation and stamped onto every outgoing request
        // until reset() sets them back to 0.
        sessionFlags = PushController.getSessionFlags();
        workHandler.sendEmptyMessage(WHAT_ACTIVATE);
    }

    /**
     * The result becomes the message's obj and is handed to ConnectingHelper with the connection
     * id. RequestHandler reads a long back from the message data and compares it with the current
     * connection id.
     */
    public final void postConnectionResult(long connectionId, Object result) {
        Message message = Message.obtain(workHandler, RequestHandler.WHAT_SOCKET_RESPONSE, result);
        ConnectingHelper.sendConnectionToHandler(message, connectionId);
    }

    /**
     * The retry value travels in arg1. The handler arms a separate request timeout only when it is
     * above 10000.
     */
    public final void postRequest(PushMessage2 message, int retry) {
        Message.obtain(workHandler, RequestHandler.WHAT_SOCKET_REQUEST, retry, 0, message).sendToTarget();
    }

    /**
     * Runs on the handler thread. Callers invoke PendingRequest.onSend() just before each call
     * here.
     */
    final void sendRequest(PendingRequest request) {
        Logger.d(strings[12], strings[28]);
        Logger.v(strings[12], request.toString());
        final PushMessage2 msg = request.message;
        final Long msgId = msg.getHead().getMessageId();
        final int mgsType = msg.getCommand();

        final long registrationId = PushController.getRegistrationId();
        Logger.d(strings[12], new StringBuilder(strings[25]).append(mgsType).append(strings[27]).append(sessionFlags).append(strings[26]).append(registrationId).toString());
        boolean hasPacket = false;
        switch (mgsType) {
            // An IM request gets the session flags and registration id set on the message itself
            // and is encoded whole. Content types that ContentChecker reports as one-way expect no
            // reply.
            case 100:
                msg.setSessionFlags(sessionFlags);
                msg.setRegistrationId(registrationId);
                PushProtocol.IMProtocol(PushConnectionTask.connectionId.get(), msg.encode(), 0);
                hasPacket = ContentChecker.isOneWay(((ConfigurableMessage) msg).getContent().getType());
                break;
            case 10:
                // A tag/alias request sends its id, flags, registration id, the tag/alias key and
                // the message data as separate fields.
                AliasMessage aliasMessage = (AliasMessage) msg;
                PushProtocol.TagAlias(PushConnectionTask.connectionId.get(), msgId, sessionFlags, registrationId, PushConstants.tagAliasKey, aliasMessage.getData());
                break;
            case 2:
                // A heartbeat sends the IM login flag from ConnectingHelper along with the id,
                // flags and registration id.
                PushProtocol.HbJPush(PushConnectionTask.connectionId.get(), msgId, sessionFlags, registrationId, ConnectingHelper.getIMLoginFlag());
                break;
            default:
                // An unknown command sends nothing, but hasPacket stays false, so it still enters
                // the active queue and gets a session timeout.
                Logger.w();
                break;
        }
        // Requests that expect an answer wait in the active queue until it arrives or the session times out.
        if (!hasPacket) {
            enqueueActiveRequest(request);
            Logger.d();
            Message message = Message.obtain(workHandler, RequestHandler.WHAT_SESSION_TIMEOUT, msgId);
            // After 9800 ms the handler looks the id up in pendingRequests. It then resends,
            // requeues or gives up. A reply arriving first cancels this message by id.
            workHandler.sendMessageDelayed(message, 9800L);
        } else {
            Logger.v();
        }
    }

    /**
     * 7405 follows RequestHandler's codes 7401–7404 so that all five can share one switch in
     * handleMessage.
     */
    public static final int WHAT_ACTIVATE = 7405;

    /**
     * Both callers in RequestHandler reach this method on a timeout, not on a reply. The request
     * is removed first, which cancels its request timeout, and then a failure is reported
     * according to its command.
     */
    void handleResponse(PendingRequest request) {
        new StringBuilder(strings[3]).append(request.toString());
        Logger.d();
        final int mgsType = request.message.getCommand();
        final Long msgId = request.message.getHead().getMessageId();
        removeRequest(request);
        switch (mgsType) {
            case 100:
                int join = ((ConfigurableMessage) request.message).getContent().getType();
                new StringBuilder(strings[10]).append(join);
                Logger.d();
                switch (join) {
                    // Content type 1 also tells ContentChecker that the IM timeout keyed by
                    // PushConstants.imTimeoutKey has happened.
                    case 1:
                        ContentChecker.onTimeout(PushConstants.imTimeoutKey);
                        break;
                    default:
                        break;
                }
                // Every timed-out IM request is broadcast with a boolean flag set to true, its
                // message id and its content type.
                Bundle bundle = new Bundle();
                bundle.putBoolean(strings[7], true);
                bundle.putLong(strings[4], msgId);
                bundle.putInt(strings[6], join);
                BroadcastUtil.sendBroadcast(context, strings[11], bundle);
                break;
            case 10:
                Logger.d();
                // Tag/alias timeouts go out as an explicit broadcast in the push category,
                // carrying ApiConstants.timeoutCode and the message id as a primitive long.
                Intent intent = new Intent();
                intent.addCategory(PushConstants.intentCategory);
                intent.setAction(strings[8]);
                intent.putExtra(strings[5], ApiConstants.timeoutCode);
                intent.putExtra(strings[9], request.message.getHead().getMessageId().longValue());
                context.sendBroadcast(intent);
                break;
            case 2:
                // A timed-out heartbeat needs nothing beyond its removal.
                break;
            default:
                Logger.d();
                break;
        }
    }

    /**
     * Zero until activate() copies the controller's flags.
     */
    private int sessionFlags = 0;

    /**
     * Clears the closing flag and marks the thread not ready, so new requests queue until the next
     * activate(). removeMessages without an object cancels every pending session timeout.
     */
    public final void reset() {
        Logger.v(strings[12], strings[15]);
        PushConnectionTask.closing.set(false);
        sessionFlags = 0;
        ready = false;
        new StringBuilder(strings[16]).append(activeQueue.size());
        Logger.d();
        workHandler.removeMessages(RequestHandler.WHAT_SESSION_TIMEOUT);

        // Unanswered requests go back to the front of the retry queue, keeping their order.
        while (true) {
            PendingRequest request = activeQueue.pollLast();
            if (null == request) {
                break;
            }
            retryQueue.offerFirst(request);
        }

        dumpRetryQueue();

        dumpPendingRequests();
    }

    /**
     * Logs each retry queue entry. Iterating a LinkedBlockingDeque is weakly consistent, so
     * changes made by other threads during the loop cause no exception.
     */
    final void dumpRetryQueue() {
        int size = 0;
        if (retryQueue != null) {
            size = retryQueue.size();
        }
        new StringBuilder(strings[0]).append(size);
        Logger.v();
        int index = 0;
        for (PendingRequest request : retryQueue) {
            index++;
            new StringBuilder().append(index).append("").append(size).append(strings[1]).append(request.toString());
            Logger.v();
        }
    }

    /**
     * Logs each pending request in the same way as the retry queue.
     */
    final void dumpPendingRequests() {
        int size = 0;
        if (pendingRequests != null) {
            size = pendingRequests.size();
        }
        new StringBuilder(strings[2]).append(size);
        Logger.v();
        int index = 0;
        for (PendingRequest request : pendingRequests.values()) {
            index++;
            new StringBuilder().append(index).append("").append(size).append(strings[1]).append(request.toString());
            Logger.v();
        }
    }

    /**
     * Drops the request from pendingRequests and the retry queue and cancels its request timeout,
     * but leaves the active queue unchanged. A missing map entry is only logged.
     */
    final void removeRequest(PendingRequest request) {
        Logger.v();
        Long msgId = request.message.getHead().getMessageId();
        PendingRequest usedRequest = pendingRequests.remove(msgId);
        if (null == usedRequest) {
            Logger.w();
        }
        retryQueue.remove(request);
        // Handler.removeMessages matches the obj argument by identity, so this cancels only
        // timeout messages carrying this same Long object.
        workHandler.removeMessages(RequestHandler.WHAT_REQUEST_TIMEOUT, msgId);
    }

    // Removes every active request with the given id and returns the last one found.
    synchronized PendingRequest removeActiveRequest(Long msgId) {
        Logger.d();
        PendingRequest pendingRequest = null;
        Long otherId = null;
        // Removing inside the for-each is allowed because the deque's iterator is weakly
        // consistent and never throws ConcurrentModificationException.
        for (PendingRequest other : activeQueue) {
            otherId = other.message.getHead().getMessageId();
            // otherId is unboxed here, so ids are compared by value rather than by reference.
            if (msgId.longValue() == otherId) {
                pendingRequest = other;
                activeQueue.remove(pendingRequest);
            }
        }
        return pendingRequest;
    }

    /**
     * Synchronized with removeActiveRequest, so a scan and its change cannot interleave with the
     * other. For example, resending id 5 while id 5 is still active leaves one entry, but
     * sendRequest still arms another session timeout.
     */
    private synchronized void enqueueActiveRequest(PendingRequest request) {
        Logger.d();
        long candidateId = request.message.getHead().getMessageId();
        boolean isPassId = false;
        for (PendingRequest passRequest : activeQueue) {
            isPassId = passRequest.message.getHead().getMessageId().longValue() == candidateId;
            if (isPassId) break;
        }
        if (!isPassId) {
            activeQueue.offerLast(request);
            if (activeQueue != null) {
                int total = activeQueue.size();
                new StringBuilder(strings[17]).append(total);
                Logger.v();
            }
        }
    }

    /**
     * Written by activate() and reset(), and read by RequestHandler before sending or resending.
     */
    boolean ready = false;

    /**
     * Filled once by the static initializer. Indices are used for log text, broadcast actions and
     * extra keys.
     */
    static final String[] strings;

    // Decodes the string table.
    static {
        // Fills 31 slots in order. m starts at -1 and steps through 0 to 29, and each pass stores
        // one result into strs[index] before moving on.
        String[] strs = new String[31];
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
                        // The key comes from the character's position modulo 5. XOR with the same
                        // key is its own inverse.
                        switch (keyIndex % 5) {
                            case 0:
                                keyChar = 59;
                                break;
                            case 1:
                                keyChar = 97;
                                break;
                            case 2:
                                keyChar = 17;
                                break;
                            case 3:
                                keyChar = 119;
                                break;
                            default:
                                keyChar = 48;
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
                    // m picks the slot that receives the finished string and sets up the next
                    // pass. The default case fills slot 0, and case 29 fills slot 30 and publishes
                    // the array.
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
                            index = 5;
                            str = "";
                            m = 4;
                            continue decode;
                        case 4:
                            strs[index] = new String(chars).intern();
                            index = 6;
                            str = "";
                            m = 5;
                            continue decode;
                        case 5:
                            strs[index] = new String(chars).intern();
                            index = 7;
                            str = "";
                            m = 6;
                            continue decode;
                        case 6:
                            strs[index] = new String(chars).intern();
                            index = 8;
                            str = "";
                            m = 7;
                            continue decode;
                        case 7:
                            strs[index] = new String(chars).intern();
                            index = 9;
                            str = "";
                            m = 8;
                            continue decode;
                        case 8:
                            strs[index] = new String(chars).intern();
                            index = 10;
                            str = "";
                            m = 9;
                            continue decode;
                        case 9:
                            strs[index] = new String(chars).intern();
                            index = 11;
                            str = "";
                            m = 10;
                            continue decode;
                        case 10:
                            strs[index] = new String(chars).intern();
                            index = 12;
                            str = "";
                            m = 11;
                            continue decode;
                        case 11:
                            strs[index] = new String(chars).intern();
                            index = 13;
                            str = "";
                            m = 12;
                            continue decode;
                        case 12:
                            strs[index] = new String(chars).intern();
                            index = 14;
                            str = "";
                            m = 13;
                            continue decode;
                        case 13:
                            strs[index] = new String(chars).intern();
                            index = 15;
                            str = "";
                            m = 14;
                            continue decode;
                        case 14:
                            strs[index] = new String(chars).intern();
                            index = 16;
                            str = "";
                            m = 15;
                            continue decode;
                        case 15:
                            strs[index] = new String(chars).intern();
                            index = 17;
                            str = "";
                            m = 16;
                            continue decode;
                        case 16:
                            strs[index] = new String(chars).intern();
                            index = 18;
                            str = "";
                            m = 17;
                            continue decode;
                        case 17:
                            strs[index] = new String(chars).intern();
                            index = 19;
                            str = "";
                            m = 18;
                            continue decode;
                        case 18:
                            strs[index] = new String(chars).intern();
                            index = 20;
                            str = "";
                            m = 19;
                            continue decode;
                        case 19:
                            strs[index] = new String(chars).intern();
                            index = 21;
                            str = "";
                            m = 20;
                            continue decode;
                        case 20:
                            strs[index] = new String(chars).intern();
                            index = 22;
                            str = "";
                            m = 21;
                            continue decode;
                        case 21:
                            strs[index] = new String(chars).intern();
                            index = 23;
                            str = "";
                            m = 22;
                            continue decode;
                        case 22:
                            strs[index] = new String(chars).intern();
                            index = 24;
                            str = "";
                            m = 23;
                            continue decode;
                        case 23:
                            strs[index] = new String(chars).intern();
                            index = 25;
                            str = "";
                            m = 24;
                            continue decode;
                        case 24:
                            strs[index] = new String(chars).intern();
                            index = 26;
                            str = "";
                            m = 25;
                            continue decode;
                        case 25:
                            strs[index] = new String(chars).intern();
                            index = 27;
                            str = "";
                            m = 26;
                            continue decode;
                        case 26:
                            strs[index] = new String(chars).intern();
                            index = 28;
                            str = "";
                            m = 27;
                            continue decode;
                        case 27:
                            strs[index] = new String(chars).intern();
                            index = 29;
                            str = "";
                            m = 28;
                            continue decode;
                        case 28:
                            strs[index] = new String(chars).intern();
                            index = 30;
                            str = "";
                            m = 29;
                            continue decode;
                        case 29:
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
