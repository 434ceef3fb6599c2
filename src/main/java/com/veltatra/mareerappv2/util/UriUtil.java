/*
 * Turns an image Uri from the picker into a file path, asking the media store's DATA column when
 * the Uri is not already a file.
 */
package com.veltatra.mareerappv2.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 图片 Uri 转为文件路径
 */
public class UriUtil {

	public static String getImageAbsolutePath(Context context, Uri uri) {
		// A file Uri already carries the path, so no query is needed.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String selection = null;
		String[] selectionArgs = null;
		if (DocumentsContract.isDocumentUri(context, uri)) {
			// 文档 Uri 的 id 形如 "image:123"，到媒体库中按 id 查找
			selection = MediaStore.Images.Media._ID + "=?";
			// Example: id "image:123" splits into "image" and "123", and 123 is looked up by _ID
			// in the external images table.
			selectionArgs = new String[] { DocumentsContract.getDocumentId(uri).split(":")[1] };
			uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		}
		String path = null;
		// For any other content Uri the Uri itself is queried, with no selection.
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, selection, selectionArgs, null);
		// Returns null when the query gives no cursor or no rows; only the first row is read.
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}
}
