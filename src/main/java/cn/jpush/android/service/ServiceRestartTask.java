/*
 * Starts every component that BroadcastUtil.getReceivers returns as a service, at most once per
 * maxAgeSeconds window. The window is tracked through PushController's last restart time.
 */
package cn.jpush.android.service;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.PushController;
import cn.jpush.android.util.BroadcastUtil;
import cn.jpush.android.util.Logger;

import java.util.List;

final class ServiceRestartTask implements Runnable {

	final PushService	service;
	/**
	 * Minimum gap in seconds between two restart rounds.
	 */
	final long			maxAgeSeconds;

	ServiceRestartTask(final PushService service, final long maxAgeSeconds) {
		this.service = service;
		this.maxAgeSeconds = maxAgeSeconds;
	}

	@Override
	public final void run() {
		try {
			// Both times are in seconds. With a gap of 3600 and a last time of 1000, now 5000
			// gives 4000 and restarts, while now 4000 gives 3000 and only logs. abs also restarts
			// after the clock moves back by more than the gap, and -1 means no earlier restart.
			final long timeNow = System.currentTimeMillis() / 1000;
			final long timeLast = PushController.getLastRestartTime();
			new StringBuilder(strings[1]).append(timeNow).append(strings[2]).append(timeLast);
			Logger.debug();

			if (-1 == timeLast || Math.abs(timeNow - timeLast) > this.maxAgeSeconds) {
				final List<ComponentName> receivers = BroadcastUtil.getReceivers(this.service.getApplicationContext());
				// The time is saved before any service starts, so a round cut short by a
				// SecurityException still counts. A null list starts nothing.
				PushController.setLastRestartTime(timeNow);

				for (int i = 0, size = receivers != null ? receivers.size() : 0; i < size; i++) {
					final Intent serviceIntent = new Intent();
					serviceIntent.setComponent(receivers.get(i));

					// FLAG_INCLUDE_STOPPED_PACKAGES exists from API 12 and lets the intent reach
					// packages in the stopped state.
					if (Build.VERSION.SDK_INT >= 12)
						serviceIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

					this.service.startService(serviceIntent);
				}
			}
			else {
				new StringBuilder(strings[4]).append(timeNow - timeLast);
				Logger.info();
			}
		} catch (final SecurityException e) {
			Logger.warn(strings[3], strings[0]);
			e.printStackTrace();
		}
	}

	private static final String[]	strings;
	static {
		final String[] s = new String[5];
		final String[] encoded = { "", "", "", "", "" };
		for (int si = 0; si < s.length; si++) {
			final char[] c = encoded[si].toCharArray();
			int ui = 0;
			// each character is XORed with a five-character key; the first one is always decoded
			do {
				char mc;
				switch (ui % 5) {
				case 0:
					mc = 'P';
					break;
				case 1:
					mc = 'n';
					break;
				case 2:
					mc = '(';
					break;
				case 3:
					mc = '\3';
					break;
				default:
					mc = '\34';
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
