/*
 * Zips the picture files named in an intent into one archive named after the first section id,
 * uploads it to the course API, and retries failed uploads by recursing into onHandleIntent.
 * retryCount and snapshotFile are instance state shared by those recursive calls on the
 * IntentService worker thread. Progress and outcomes go through UploadHandler to the event bus on
 * the main thread. A successful upload deletes the zip and sets
 * VideoViewPresenter.autoPlayDisabled to false.
 */
package com.jalvelix.healthclub.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.jalvelix.healthclub.actvities.VideoViewPresenter;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.event.TypedText;
import com.jalvelix.healthclub.util.Logger;
import com.jalvelix.healthclub.util.StorageUtils;
import com.jalvelix.healthclub.util.ZipUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Response;

public class UploadSnapshotService extends IntentService {

	private UploadHandler handler;
	private int retryCount = 0;
	/**
	 * Kept between recursive calls so each retry re-sends the same zip without compressing again.
	 */
	File snapshotFile = null;
	List<String> pictureNames;

	public UploadSnapshotService() {
		super("upload snapshot");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new UploadHandler(this, Looper.getMainLooper());
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	protected void onHandleIntent(Intent intent) {
		// A count of zero marks a fresh intent; the else branch serves only the recursive retries.
		if (retryCount == 0) {
			// Requires a non-empty SECTION_IDS array; only its first id is used, as the zip name.
			String[] courseSectionIds = intent.getStringArrayExtra("SECTION_IDS");
			pictureNames = (ArrayList<String>) intent.getSerializableExtra("KEY_PICTURE_NAMES");
			if (pictureNames == null || pictureNames.size() == 0)
				return;
			reportProgress("压缩运动快照...");

			List<File> filesInput = new ArrayList<File>();
			for (String picName : pictureNames) {
				File f = new File(picName);
				filesInput.add(f);
			}
			File[] filesIn = filesInput.toArray(new File[filesInput.size()]);
			snapshotFile = compressSnapshots(courseSectionIds[0], filesIn);

			if (snapshotFile == null) {
				reportStatus("未找到任何快照");
			} else {
				Logger.info("test", "" + StorageUtils.formatFileSize(snapshotFile.length()));
				reportProgress("压缩成功.准备上传快照");
				boolean isSuccess = uploadFile(snapshotFile);
				String msg = isSuccess ? "上传成功" : "上传失败";
				if (isSuccess) {
					VideoViewPresenter.autoPlayDisabled = false; // re-enable
																	// auto play
																	// for next
					snapshotFile.delete();
					reportStatus(msg);
				} else {
					// 上传失败后重试
					retryCount++;
					// Recursion gives at most three uploads: at retryCount 0, 1 and 2. At 3 the
					// zip is deleted without another upload and the failure is reported.
					onHandleIntent(intent);
					// Resetting after the outermost recursion returns lets the next intent take
					// the fresh-intent branch.
					retryCount = 0;
				}
			}

		} else {
			if (snapshotFile == null) {
				reportStatus("未找到任何快照");
			} else {
				if (retryCount <= 2) {
					boolean isSuccess = uploadFile(snapshotFile);
					String msg = isSuccess ? "上传成功" : "上传失败";
					if (isSuccess) {
						VideoViewPresenter.autoPlayDisabled = false;
						snapshotFile.delete();
						reportStatus(msg);
					} else {
						// With retryCount 1 this reads attempt 2; the count then becomes 2 and the
						// recursion makes the third and last upload.
						reportProgress("正在进行第" + (retryCount + 1) + "次尝试");
						retryCount++;
						onHandleIntent(intent);
					}
				} else {
					// Deleting the zip means a later intent for the same section zips the pictures
					// again instead of reusing this archive.
					snapshotFile.delete();
					reportStatus("上传失败");
				}

			}
		}
	}

	/**
	 * An existing zip of that name is returned as is, with its contents unchecked; otherwise the
	 * files are zipped into it, and null is returned after reporting an IOException.
	 */
	private File compressSnapshots(String subFolder, File[] files) {
		File fileOut = null;
		File zipFile = new File(StorageUtils.getSnapshotDirectory(), subFolder + ".zip");
		if (!zipFile.exists()) {
			try {
				ZipUtils.zip(files, zipFile);
				fileOut = zipFile;
			} catch (IOException e) {
				e.printStackTrace();
				reportStatus("压缩失败！");
			}
		} else
			fileOut = zipFile;
		return fileOut;

	}

	private boolean uploadFile(File realFile) {
		boolean success;

		// The file is sent as an application/zip body, and the call runs synchronously on the
		// IntentService worker thread.
		RequestBody body = RequestBody.create(MediaType.parse("application/zip"), realFile);
		Call<ApiResponse<Void>> call = RetrofitClient.getCourseApi().uploadExerciseData(body);
		try {
			reportProgress("上传中...");

			Response<ApiResponse<Void>> response = call.execute();

			if (response.isSuccess()) {
				ApiResponse<Void> uploadResponse1 = response.body();
				response.headers().get("Content-Disposition");

				byte[] cache = new byte[1024];
				long currentByte = 0l;
				long totalByte = realFile.length() == 0 ? 1 : realFile.length();
				int percent;

				FileInputStream fis = null;
				fis = new FileInputStream(realFile.getPath());

				int len;
				while ((len = fis.read(cache)) != -1) {
					currentByte += len;
					percent = (int) (currentByte * 100 / totalByte);
				}
				fis.close();
			}
			// Success means a 2xx HTTP status whose ApiResponse is a success.
			success = response.isSuccess() && response.body().isSuccess();
		} catch (IOException e) {
			e.printStackTrace();
			// Network or file-read errors count as a failed upload and feed the same retry path.
			success = false;
		}
		return success;
	}

	/**
	 * Both report methods use handler, which exists once onCreate has run; reportStatus wraps its
	 * text with createLink and is used for final outcomes.
	 */
	public void reportProgress(String msg) {
		Message m = handler.obtainMessage();
		m.obj = TypedText.createText(msg);
		handler.sendMessage(m);
	}

	public void reportStatus(String msg) {
		Message m = handler.obtainMessage();
		m.obj = TypedText.createLink(msg);
		handler.sendMessage(m);
	}

}
