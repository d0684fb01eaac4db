/*
 * Loads one cached message row into the static MessageCache.message, which every task shares, and
 * writes a changed state back depending on the message's status, retry count and expiry time. The
 * database handle is the static MessageCache.database. It is created on first use from the owner's
 * context and is opened and closed within each run.
 */
package cn.jpush.android.service;

import android.database.Cursor;

import cn.jpush.android.data.MessageDatabase;
import cn.jpush.android.util.Logger;

final class CachedMessageTask implements Runnable {

	/**
	 * MessageCache whose context and source are read here; the database and message used are
	 * static fields of MessageCache.
	 */
	final MessageCache	owner;
	final long			messageId;

	CachedMessageTask(final MessageCache owner, final long messageId) {
		this.owner = owner;
		this.messageId = messageId;
	}

	@Override
	public final void run() {
		if (null == MessageCache.database && this.owner.context != null)
			MessageCache.database = new MessageDatabase(this.owner.context);
		Cursor c = null;
		try {
			MessageCache.database.open();

			c = MessageCache.database.queryMessage(this.messageId, 0);
			MessageCache.database.loadMessage(c, MessageCache.message);
			// Status 1 is written back with 0 as the retry argument. Otherwise a retry count above
			// 1 is passed on reduced by one (3 becomes 2), a count of exactly 1 leads to the
			// expiry check, and 0 or below only logs.
			if (1 == MessageCache.message.getStatus()) {
				Logger.debug();

				MessageCache.database.updateMessage(MessageCache.message.getMessageId(), 0, 1, 0, MessageCache.message.getTargetId(), MessageCache.message.getExpireTime(), MessageCache.message.getPayloadId());
			}
			else if (1 < MessageCache.message.getRetryCount()) {
				Logger.debug();

				MessageCache.database.updateMessage(MessageCache.message.getMessageId(), MessageCache.message.getRetryCount() - 1, 0, 0, MessageCache.message.getTargetId(), MessageCache.message.getExpireTime(), MessageCache.message.getPayloadId());
			}
			else if (1 == MessageCache.message.getRetryCount()) {
				Logger.debug();

				final long now = System.currentTimeMillis();
				final long expireTime = MessageCache.message.getExpireTime();

				// expireTime is compared with currentTimeMillis; once it is not in the future, the
				// owner's expire runs and the row is rewritten with zeros.
				if (expireTime > now)
					Logger.debug();
				else {
					this.owner.expire(this.owner.context, MessageCache.message.getTargetId(), this.owner.source, "");
					MessageCache.database.updateMessage(MessageCache.message.getMessageId(), 0, 0, 0, MessageCache.message.getTargetId(), MessageCache.message.getExpireTime(), MessageCache.message.getPayloadId());
				}
			}
			else
				Logger.debug();

			MessageCache.database.close();
		} catch (final Exception e) {
			// failures are ignored; the cursor is still closed below
		} finally {
			if (c != null)
				c.close();
		}
	}
}
