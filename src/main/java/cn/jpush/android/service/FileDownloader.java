/*
 * Downloads one entity's file over HTTP into a directory chosen by entity kind, resuming
 * interrupted transfers and retrying failures. The constructor runs the whole job on the calling
 * thread: it starts a ProgressHandler, then loops over doDownload, whose status code decides
 * whether to pause and retry, count a failed verification, or report a final result to the
 * listener. Partial progress lives in the caller's Bundle, keyed by URL and holding the expected
 * total length; a positive entry makes the next attempt append to the existing file instead of
 * starting over. Cancellation is a flag polled before each attempt and after each chunk read.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.DownloadException;
import cn.jpush.android.data.CacheEntity;
import cn.jpush.android.data.Entity;
import cn.jpush.android.data.FileEntity;
import cn.jpush.android.util.FileVerifier;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.NameUtil;
import cn.jpush.android.util.PathUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public final class FileDownloader
{

	/**
	 * Log texts, header names and values, charset and exception messages, looked up by index;
	 * filled once by the static block through decode.
	 */
	private static final String[] STRINGS;
	/**
	 * Polled before every attempt and after every chunk; public so outside code can stop the job,
	 * and set by the constructor itself when it finishes.
	 */
	public boolean cancelled = false;
	/**
	 * Shared by all instances; when it is false the constructor's loop ends and reports result 1,
	 * as for a cancel.
	 */
	public static boolean running;
	/**
	 * Bytes on disk so far in the current attempt, counting bytes kept from an earlier attempt
	 * when resuming; updated per chunk with totalBytes for the ProgressHandler, which is handed
	 * this instance.
	 */
	long downloadedBytes = 0L;
	long totalBytes = 0L;
	/**
	 * Maps URL to expected total length; an entry is removed on success, or when the server's
	 * answer no longer fits the partial file.
	 */
	private Bundle progressCache;
	ProgressHandler handler = null;

	static
	{
		String[] encoded = new String[] {
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", ""
		};
		String[] decoded = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++)
			decoded[i] = decode(encoded[i]);
		STRINGS = decoded;
		running = true;
	}

	/**
	 * XORs each char with one of five fixed keys, picked by its index modulo 5, and interns the
	 * result; applying it twice returns the input.
	 */
	private static String decode(String value)
	{
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 58;
					break;
				case 1:
					key = 7;
					break;
				case 2:
					key = 30;
					break;
				case 3:
					key = 76;
					break;
				default:
					key = 101;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

	/**
	 * Scales the attempt budget with size in 10 MiB units: under one unit gives 10, above five
	 * units gives 50, otherwise ten per whole unit, then adds 10% and truncates. For 25 MiB,
	 * 26214400 / 10485760 = 2, so 20 becomes 22; 1 MiB gets 11 and 100 MiB gets 55.
	 */
	private static int calcRetryCount(long size)
	{
		int i = (int)(10L * (size / 10485760L));
		if (size / 10485760L < 1L)
			i = 10;
		if (size / 10485760L > 5L)
			i = 50;
		return (int)(i * 1.1);
	}

	/**
	 * Returns 1 on success, 2 when the downloaded file failed verification and was deleted,
	 * 0 or -1 for failures worth retrying after a pause, -3 when the file was not found
	 * and -2 for other failures.
	 */
	private int doDownload(Context context, BaseHolderAdapter listener, Entity entity)
	{
		String url = entity.getUrl();
		// Stays the empty string for download entities; for cache and file entities a blank value
		// becomes null and any other value is trimmed before it reaches FileVerifier.
		String md5 = "";
		if (entity.isCacheEntity())
		{
			String value = ((CacheEntity) entity).md5;
			if (value != null && !"".equals(value))
				md5 = value.trim();
			else
				md5 = null;
		}
		else if (entity.isFileEntity())
		{
			String value = ((FileEntity) entity).md5;
			if (value != null && !"".equals(value))
				md5 = value.trim();
			else
				md5 = null;
		}
		// A download entity's name adds a safe form of the URL to its id, so the same id with
		// another URL maps to another file.
		String dir = "";
		String fileName = "";
		if (entity.isCacheEntity())
		{
			dir = PathUtil.getCacheDir(context);
			fileName = entity.id + STRINGS[5];
		}
		else if (entity.isFileEntity())
		{
			dir = PathUtil.getFileDir(context);
			fileName = entity.id;
		}
		else if (entity.isDownloadEntity())
		{
			dir = PathUtil.getDownloadDirFor(context, entity.id);
			fileName = entity.id + NameUtil.getSafeName(entity.getUrl());
		}
		int result;
		// A missing URL, directory or name, which includes an entity of none of the three kinds,
		// is not worth retrying and gives -2.
		if ((TextUtils.isEmpty(url)) || (TextUtils.isEmpty(dir)) || (TextUtils.isEmpty(fileName)))
		{
			new StringBuilder(STRINGS[2]).append(url).append(STRINGS[0]).append(dir).append(STRINGS[10]).append(fileName);
			Logger.error();
			result = -2;
		}
		else
		{
			new StringBuilder(STRINGS[6]).append(url).append(STRINGS[9]).append(dir).append(STRINGS[3]).append(fileName);
			Logger.info();
			File dirFile = new File(dir);
			if (!dirFile.isDirectory())
				dirFile.mkdirs();
			// A positive stored total means an earlier attempt fetched part of this URL; the -1
			// default selects the fresh-download branch.
			long total = progressCache.getLong(url, -1L);
			long downloaded = 0L;
			InputStream in = null;
			BufferedInputStream bufferedIn = null;
			FileOutputStream fileOut = null;
			BufferedOutputStream bufferedOut = null;
			HttpEntity httpEntity = null;
			if (total <= 0L)
			{
				File file = new File(dir, fileName);
				if (!file.exists() || file.length() <= 0L)
				{
					Logger.verbose();
					// An offset of -1 leaves out the offset header, asking for the whole body.
					HttpGet get = createGetRequest(url, -1L);
					DefaultHttpClient client = createHttpClient();
					try
					{
						HttpResponse response = client.execute(get);
						if (response == null)
						{
							Logger.warn();
							return 0;
						}
						int statusCode = response.getStatusLine().getStatusCode();
						if (statusCode != 200)
						{
							if (statusCode == 404)
							{
								new StringBuilder(STRINGS[4]).append(url);
								Logger.debug();
								return -3;
							}
							new StringBuilder(STRINGS[1]).append(statusCode);
							Logger.warn();
							return -2;
						}
						httpEntity = response.getEntity();
						if (!httpEntity.isStreaming())
						{
							Logger.error();
							return -2;
						}
						long contentLength = getContentLength(response);
						// The total is stored before any byte is written, so if this attempt
						// breaks off, the next one takes the resume branch with this length as its
						// target.
						progressCache.putLong(url, contentLength);
						// Each fresh download resets the attempt budget from the real size.
						entity.retryCount = calcRetryCount(contentLength);
						in = httpEntity.getContent();
						if (in == null)
						{
							Logger.warn();
							return 0;
						}
						bufferedIn = new BufferedInputStream(in);
						// Deleting first discards any empty leftover so writing starts at byte
						// zero.
						file.delete();
						file.createNewFile();
						fileOut = new FileOutputStream(file);
						bufferedOut = new BufferedOutputStream(fileOut);
						byte[] buffer = new byte[1024];
						int read;
						while ((read = bufferedIn.read(buffer)) != -1)
						{
							// A cancel seen here becomes a DownloadException, hence -2, which the
							// constructor reports to the listener as result 2.
							if (this.cancelled)
							{
								Logger.warn();
								throw new DownloadException(STRINGS[12]);
							}
							bufferedOut.write(buffer, 0, read);
							downloaded += read;
							this.downloadedBytes = downloaded;
							this.totalBytes = contentLength;
						}
						bufferedOut.flush();
						// Success needs the exact advertised length and a passing checksum; only
						// then is the progress entry dropped so later runs don't try to resume.
						if ((file != null) && (file.length() == contentLength) && (FileVerifier.verify(md5, file)))
						{
							this.progressCache.remove(url);
							if (listener != null)
								listener.onFileReady(file.getAbsolutePath(), false);
							return 1;
						}
						Logger.warn();
						// A bad file is deleted and reported as 2 so the next attempt fetches it
						// again; only a failed delete makes it -2.
						if (file.delete())
							return 2;
						Logger.error();
						return -2;
					}
					catch (NumberFormatException e)
					{
						Logger.exceptionWarning();
						return -2;
					}
					catch (ClientProtocolException e)
					{
						Logger.exceptionWarning();
						return -2;
					}
					catch (IllegalStateException e)
					{
						Logger.exceptionWarning();
						return -2;
					}
					catch (FileNotFoundException e)
					{
						Logger.exceptionWarning();
						return -2;
					}
					catch (IOException e)
					{
						// I/O errors, including timeouts, are the only exception treated as
						// transient: -1 earns a 3-second pause and another attempt.
						Logger.ioWarning();
						return -1;
					}
					catch (DownloadException e)
					{
						Logger.downloadWarning();
						return -2;
					}
					finally
					{
						// Runs on every return path above, including the early returns inside the
						// try.
						closeStreams(in, bufferedIn, fileOut, bufferedOut, httpEntity);
					}
				}
				else if (file.length() > 0L)
				{
					// The file is already there: compare it with the remote size and checksum
					HttpGet get = createGetRequest(url, -1L);
					DefaultHttpClient client = createHttpClient();
					try
					{
						// This GET serves only to read the remote length; its body is never read.
						long contentLength = getContentLength(client.execute(get));
						if ((file.length() == contentLength) && (FileVerifier.verify(md5, file)))
						{
							Logger.debug();
							if (listener != null)
								listener.onFileReady(file.getAbsolutePath(), true);
							result = 1;
						}
						else
						{
							new StringBuilder(STRINGS[8]).append(file.length()).append(STRINGS[7]).append(contentLength);
							Logger.info();
							if (!file.delete())
							{
								Logger.error();
								result = -2;
							}
							else
							{
								result = 2;
							}
						}
					}
					catch (ClientProtocolException e)
					{
						Logger.exceptionWarning();
						result = -2;
					}
					catch (IOException e)
					{
						Logger.ioWarning();
						result = -1;
					}
					catch (DownloadException e)
					{
						Logger.downloadWarning();
						result = -2;
					}
				}
				else
				{
					Logger.error();
					result = -2;
				}
			}
			else
			{
				// A previous download was interrupted: resume it with a range request
				Logger.info();
				File file = new File(dir, fileName);
				long existingLength;
				if (file.exists())
				{
					Logger.verbose();
					// The bytes on disk become both the request offset and the starting count, so
					// progress continues where it stopped.
					existingLength = file.length();
					downloaded = existingLength;
				}
				else
				{
					Logger.verbose();
					existingLength = 0L;
					try
					{
						// The entry exists but the file is gone, so the transfer starts at offset
						// 0 into a new empty file.
						file.createNewFile();
					}
					catch (IOException e)
					{
						Logger.exceptionWarning();
						return -2;
					}
				}
				new StringBuilder(STRINGS[11]).append(existingLength);
				Logger.info();
				// -1 marks a budget not yet computed; the stored total sizes it.
				if (entity.retryCount == -1)
				{
					Logger.debug();
					entity.retryCount = calcRetryCount(total);
				}
				HttpGet get = createGetRequest(url, existingLength);
				DefaultHttpClient client = createHttpClient();
				try
				{
					HttpResponse response = client.execute(get);
					if (response == null)
					{
						Logger.warn();
						return 0;
					}
					int statusCode = response.getStatusLine().getStatusCode();
					// 206 is the partial answer to the offset header; 200 is also accepted, and
					// the length check below then decides.
					if ((statusCode != 200) && (statusCode != 206))
					{
						// 416 means the offset no longer fits the remote file, so the partial
						// state is dropped and 0 leads to a fresh download after the pause.
						if (statusCode == 416)
						{
							Logger.error();
							this.progressCache.remove(url);
							if (!file.delete())
								Logger.error();
							return 0;
						}
						if (statusCode == 404)
						{
							new StringBuilder(STRINGS[4]).append(url);
							Logger.debug();
							return -3;
						}
						new StringBuilder(STRINGS[1]).append(statusCode);
						Logger.warn();
						return -2;
					}
					httpEntity = response.getEntity();
					if (!httpEntity.isStreaming())
					{
						Logger.error();
						return -2;
					}
					// Remaining length plus bytes on disk must equal the stored total, e.g. 600 +
					// 400 = 1000; a 200 reply resending all 1000 bytes gives 1400, so partial
					// state is reset and 0 returned.
					if (getContentLength(response) + downloaded != total)
					{
						Logger.error();
						this.progressCache.remove(url);
						if (!file.delete())
							Logger.error();
						return 0;
					}
					in = httpEntity.getContent();
					if (in == null)
					{
						Logger.warn();
						return 0;
					}
					bufferedIn = new BufferedInputStream(in);
					// Append mode puts new bytes after the existing ones.
					fileOut = new FileOutputStream(file, true);
					bufferedOut = new BufferedOutputStream(fileOut);
					byte[] buffer = new byte[1024];
					int read;
					while ((read = bufferedIn.read(buffer)) != -1)
					{
						if (this.cancelled)
						{
							Logger.warn();
							throw new DownloadException(STRINGS[12]);
						}
						bufferedOut.write(buffer, 0, read);
						downloaded += read;
						this.downloadedBytes = downloaded;
						this.totalBytes = total;
					}
					bufferedOut.flush();
					Logger.debug();
					if ((file != null) && (file.length() == total) && (FileVerifier.verify(md5, file)))
					{
						this.progressCache.remove(url);
						if (listener != null)
							listener.onFileReady(file.getAbsolutePath(), false);
						return 1;
					}
					Logger.warn();
					if (!file.delete())
					{
						Logger.error();
						return -2;
					}
					return 2;
				}
				catch (NumberFormatException e)
				{
					Logger.exceptionWarning();
					return -2;
				}
				catch (ClientProtocolException e)
				{
					Logger.exceptionWarning();
					return -2;
				}
				catch (IllegalStateException e)
				{
					Logger.exceptionWarning();
					return -2;
				}
				catch (FileNotFoundException e)
				{
					Logger.exceptionWarning();
					return -2;
				}
				catch (IOException e)
				{
					Logger.ioWarning();
					return -1;
				}
				catch (DownloadException e)
				{
					Logger.downloadWarning();
					return -2;
				}
				finally
				{
					closeStreams(in, bufferedIn, fileOut, bufferedOut, httpEntity);
				}
			}
		}
		return result;
	}

	private static long getContentLength(HttpResponse response) throws DownloadException
	{
		// A missing header or a value of zero or less raises DownloadException; a non-numeric
		// value throws NumberFormatException from Long.valueOf.
		Header header = response.getFirstHeader(STRINGS[22]);
		long length = header == null ? 0L : Long.valueOf(header.getValue()).longValue();
		if (length <= 0L)
			throw new DownloadException(STRINGS[23]);
		return length;
	}

	/**
	 * Every request gets two fixed headers, plus a third carrying the offset only when the offset
	 * is 0 or more.
	 */
	private static HttpGet createGetRequest(String url, long offset)
	{
		HttpGet get = new HttpGet(url);
		get.addHeader(STRINGS[21], STRINGS[17]);
		get.addHeader(STRINGS[18], STRINGS[20]);
		if (offset >= 0L)
			get.addHeader(STRINGS[19], STRINGS[16] + offset + "");
		return get;
	}

	private static DefaultHttpClient createHttpClient()
	{
		// A new client is built for each attempt; the 30-second connect and read timeouts turn a
		// stalled transfer into an IOException that is retried.
		BasicHttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, STRINGS[24]);
		HttpConnectionParams.setTcpNoDelay(params, true);
		HttpConnectionParams.setConnectionTimeout(params, 30000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		return new DefaultHttpClient(params);
	}

	/**
	 * Closes outputs before inputs, then drains the entity; each step swallows its own IOException
	 * so one failure doesn't stop the rest, and nulls left by early exits are skipped.
	 */
	private static void closeStreams(InputStream in, BufferedInputStream bufferedIn, FileOutputStream fileOut, BufferedOutputStream bufferedOut, HttpEntity httpEntity)
	{
		if (bufferedOut != null)
		{
			try
			{
				bufferedOut.close();
			}
			catch (IOException e)
			{
			}
		}
		if (fileOut != null)
		{
			try
			{
				fileOut.close();
			}
			catch (IOException e)
			{
			}
		}
		if (bufferedIn != null)
		{
			try
			{
				bufferedIn.close();
			}
			catch (IOException e)
			{
			}
		}
		if (in != null)
		{
			try
			{
				in.close();
			}
			catch (IOException e)
			{
			}
		}
		if (httpEntity != null)
		{
			try
			{
				httpEntity.consumeContent();
			}
			catch (IOException e)
			{
			}
		}
	}

	public static boolean isTerminalStatus(int status)
	{
		// 2 and 3 are the values the constructor passes to onResult when giving up and when the
		// file is not found.
		return (2 == status) || (3 == status);
	}

	/**
	 * Runs the whole download synchronously, blocking the caller through network I/O and 3-second
	 * pauses; the first progress message is posted after 2 seconds and pending messages are
	 * cleared when the job ends.
	 */
	public FileDownloader(Context context, Entity entity, Bundle progressCache, BaseHolderAdapter listener, int flag)
	{
		// Counts results of 2; three of them end the job even if budget remains.
		int failedVerifications = 0;
		Logger.verbose();
		this.cancelled = false;
		this.progressCache = progressCache;
		this.handler = new ProgressHandler(this, context.getMainLooper(), listener);
		this.handler.sendEmptyMessageDelayed(0, 2000L);
		while (running)
		{
			if (this.cancelled)
			{
				Logger.info();
				this.handler.removeCallbacksAndMessages(null);
				listener.onResult(1);
				return;
			}
			// Checked before each attempt, so a budget of 11 allows 11 attempts before the task is
			// dropped from DownloadService.tasks and 2 is reported.
			if (entity.retryCount == 0)
			{
				Logger.warn();
				if (listener != null)
				{
					this.cancelled = true;
					DownloadService.tasks.remove(entity);
					this.handler.removeCallbacksAndMessages(null);
					listener.onResult(2);
				}
				return;
			}
			if (failedVerifications >= 3)
			{
				Logger.warn();
				if (listener != null)
				{
					this.cancelled = true;
					DownloadService.tasks.remove(entity);
					this.handler.removeCallbacksAndMessages(null);
					listener.onResult(2);
				}
				return;
			}
			int result = doDownload(context, listener, entity);
			// Each attempt costs one unit whatever its result, including the attempt that just set
			// the budget.
			entity.retryCount -= 1;
			if (result == -1)
			{
				new StringBuilder(STRINGS[15]).append(entity.retryCount);
				Logger.debug();
				try
				{
					Thread.sleep(3000L);
				}
				catch (InterruptedException e)
				{
					// retry right away
				}
				continue;
			}
			if (result == 0)
			{
				new StringBuilder(STRINGS[14]).append(entity.retryCount);
				Logger.debug();
				try
				{
					Thread.sleep(3000L);
				}
				catch (InterruptedException e)
				{
					// retry right away
				}
				continue;
			}
			// The listener already got onFileReady, so no onResult is sent on success.
			if (result == 1)
			{
				Logger.debug();
				this.handler.removeCallbacksAndMessages(null);
				this.cancelled = true;
				return;
			}
			if (result == 2)
			{
				new StringBuilder(STRINGS[13]).append(entity.retryCount);
				Logger.debug();
				// A failed verification retries at once, with no pause.
				failedVerifications++;
				continue;
			}
			if (result == -3)
			{
				this.cancelled = true;
				DownloadService.tasks.remove(entity);
				this.handler.removeCallbacksAndMessages(null);
				listener.onResult(3);
			}
			else
			{
				Logger.debug();
				this.cancelled = true;
				DownloadService.tasks.remove(entity);
				this.handler.removeCallbacksAndMessages(null);
				listener.onResult(2);
			}
			return;
		}
		// Reached only when running turns false; reported like a cancel.
		Logger.info();
		this.handler.removeCallbacksAndMessages(null);
		this.cancelled = true;
		listener.onResult(1);
	}
}
