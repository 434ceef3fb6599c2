/*
 * Lazily made singleton that starts the system image picker and the crop activity for result.
 * Picked content Uris are turned into paths through UriUtil. Cropping writes a JPEG to one fixed
 * file in the cache directory, and isuritem gives that same Uri back so the result can be read.
 */
package com.veltatra.mareerappv2.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.veltatra.mareerappv2.entity.RootFile;

import java.io.File;

/**
 * 选图与裁剪：选图结果的请求码为 0（图库）或 1（文档），裁剪为 2，裁剪结果写入 isuritem
 */
public class Utils {
	private static Utils utils;

	public static Utils getInstance() {
		if (utils == null) {
			utils = new Utils();
		}
		return utils;
	}

	public void selectPicture(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// 4.4 起返回的是文档 Uri，需先转为文件路径
		activity.startActivityForResult(intent,
				android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT ? 0 : 1);
	}

	public void cropPicture(Activity activity, Uri uri, int aspectX, int aspectY, int outX, int outY) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("outputX", outX);
		intent.putExtra("outputY", outY);
		intent.putExtra("scale", true);
		// With return-data false and EXTRA_OUTPUT set, the cropper writes to small.jpg instead of
		// putting a bitmap in the result.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, isuritem(activity));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		// The crop result comes back with request code 2.
		activity.startActivityForResult(intent, 2);
	}

	public String getPath(Context context, Uri uri) {
		// Same lookup as UriUtil: file Uris give their path directly, and other Uris are queried
		// from the media store.
		return UriUtil.getImageAbsolutePath(context, uri);
	}

	/**
	 * @return 裁剪结果的 Uri：缓存目录下的 small.jpg
	 */
	public Uri isuritem(Context context) {
		RootFile.getFileObj();
		// A fixed name, so each crop overwrites the last; getFileObj runs first to make sure the
		// directory exists.
		return Uri.fromFile(new File(RootFile.getCacheFilesPath() + "small.jpg"));
	}
}
