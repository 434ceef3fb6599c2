/*
 * Builds the app's cache directory path under external storage and removes file trees. getFileObj
 * returns a lazily made singleton and makes sure the directory exists on each call.
 */
package com.veltatra.mareerappv2.entity;

import android.os.Environment;

import java.io.File;

/**
 * 应用在外部存储上的文件目录
 */
public class RootFile {
	private static RootFile rootFile;

	/**
	 * 缓存目录不存在时建立它
	 */
	public static RootFile getFileObj() {
		if (rootFile == null) {
			rootFile = new RootFile();
		}
		// Runs on every call, not only the first, so a deleted directory is made again; it does
		// nothing if the directory already exists.
		getCacheFiles().mkdirs();
		return rootFile;
	}

	public static File getCacheFiles() {
		return new File(getCacheFilesPath());
	}

	public static String getCacheFilesPath() {
		// Ends with a separator so a file name can be appended directly, as Utils does with
		// small.jpg.
		return Environment.getExternalStorageDirectory() + File.separator + "veltatra"
				+ File.separator + "cache" + File.separator;
	}

	/**
	 * 删除文件或目录下的所有文件
	 * @param path 路径
	 * @param deleteThisPath 是否同时删除该目录本身
	 */
	public void deleteFolderFile(String path, boolean deleteThisPath) {
		File file = new File(path);
		if (file.isDirectory()) {
			for (File child : file.listFiles()) {
				// Children are always removed, whatever deleteThisPath says, so passing false
				// empties a directory but keeps it.
				deleteFolderFile(child.getAbsolutePath(), true);
			}
		}
		if (deleteThisPath) {
			file.delete();
		}
	}
}
