/*
 * Unpacks the page bundle page.zip into the app's files directory, on a background thread. init
 * reads the bundled asset and update downloads the archive from a URL. Both run the same entry
 * loop, where each entry is resolved under dirName and checked by isInsideDir before it is written
 * or created as a directory. A failing entry is logged and skipped. After a completed download and
 * extraction, update calls $.onUpdateComplete in the WebView. clearCache deletes the plain files
 * in the cache subfolder.
 */
package com.veltatra.mareerappv2.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import com.veltatra.mareerappv2.application.VeltatraAppllication;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.sf.json.JSONObject;

public class UpdateUtil {

	static final String fileName = "page.zip";
	@SuppressLint("SdCardPath")
	static final String dirName = Environment.getDataDirectory()+"/data/com.veltatra.mareerappv2/files";
	@SuppressLint("SdCardPath")
	public static void init(final Context context) {
		new Thread() {
			@Override
			public void run() {
				InputStream is = null;
				ZipInputStream zipIs = null;
				try {
					byte[] buf = new byte[1024];
					is = context.getAssets().open(fileName);
					zipIs = new ZipInputStream(is);
					System.out.println("开始解压:...");
					// Each entry is handled in its own try, so a bad entry only logs a failure and
					// extraction goes on with the next.
					while (true) {
						ZipEntry zipEntry = zipIs.getNextEntry();
						if (zipEntry == null) {
							break;
						}
						String entryName = zipEntry.getName();
						try {
							if (!zipEntry.isDirectory()) {// 不是文件夹
								File f = new File(dirName + File.separator
										+ entryName);
								// An entry such as ../x resolves outside dirName, so the thrown
								// IOException is caught below and that entry is skipped.
								if (!isInsideDir(f)) {
									throw new IOException(entryName);
								}
								if (!f.exists()) {
									File parentDir = f.getParentFile();
									parentDir.mkdirs();
									f.createNewFile();
								}
								
								// FileOutputStream truncates the file, so an existing file is
								// replaced by the entry's content.
								FileOutputStream fos = new FileOutputStream(f);
								try {
									while (true) {
										// read returns -1 at the end of the current entry, not at
										// the end of the whole archive.
										int readSize = zipIs.read(buf);
										if (readSize == -1) {
											break;
										}
										fos.write(buf, 0, readSize);
									}
								} finally {
									fos.close();
								}
							} else {// 是文件夹
								File f = new File(dirName + File.separator
										+ entryName);
								if (!isInsideDir(f)) {
									throw new IOException(entryName);
								}
								if (!f.exists()) {
									f.mkdirs();
								}
							}
							System.out.println("成功解压:" + entryName);
						} catch (Exception ex) {
							System.out.println("解压" + entryName + "失败");
						}
					}
					zipIs.close();
					is.close();
					System.out.println("解压结束");
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					close(zipIs);
					close(is);
				}
			}
		}.start();
	}
	/**
	 * The URL is parsed from requestData on the caller's thread, so malformed JSON or a missing
	 * downloadUrl throws here before any download starts.
	 */
	public static void update(final String requestData){                                      
		final String downloadUrl = JSONObject.fromObject(requestData).getString("downloadUrl")	;
		new Thread() {
			@SuppressLint("SdCardPath")
			@Override
			public void run() {
				
				OutputStream os = null;
				InputStream is = null;
				InputStream fis = null;
				ZipInputStream zipIs = null;
				HttpURLConnection conn = null;
				URL url = null;
				String zipPath = dirName +"/"+fileName;
				
				File f = new File(dirName);
				if (!f.exists()) {
					f.mkdirs();
				}
				
				// Any previous page.zip is removed first; the new one is saved inside dirName,
				// next to the extracted pages.
				f = new File(zipPath);
				if(f.exists()){
					f.delete();
				}
				
				// 下载zip到本地后解压到页面目录
				try {
					url = new URL(downloadUrl);
					conn = (HttpURLConnection) url
							.openConnection();
					
					// This value is only logged; it is -1 when the server sends no length.
					int totalSize = conn
							.getContentLength();
					System.out.println("长度 :" + totalSize);
					is = conn.getInputStream();
					byte bb[] = new byte[1024];
					int c;
					os = new FileOutputStream(
							zipPath);
					while ((c = is.read(bb)) != -1) {
						os.write(bb, 0, c);
					}
					os.close();
					is.close();
					
					
					byte[] buf = new byte[1024];
					File file = new File(zipPath);
					fis = new FileInputStream(file);
					zipIs = new ZipInputStream(fis);
					System.out.println("开始解压:...");
					while (true) {
						ZipEntry zipEntry = zipIs.getNextEntry();
						if (zipEntry == null) {
							break;
						}
						String entryName = zipEntry.getName();
						try {
							if (!zipEntry.isDirectory()) {// 不是文件夹
								File f1 = new File(dirName + File.separator
										+ entryName);
								if (!isInsideDir(f1)) {
									throw new IOException(entryName);
								}
								if (!f1.exists()) {
									File parent = f1.getParentFile();
									parent.mkdirs();
									f1.createNewFile();
								}
								FileOutputStream fos = new FileOutputStream(f1);
								try {
									while (true) {
										int readSize = zipIs.read(buf);
										if (readSize == -1) {
											break;
										}
										fos.write(buf, 0, readSize);
									}
								} finally {
									fos.close();
								}
							} else {// 是文件夹
								File f1 = new File(dirName + File.separator
										+ entryName);
								if (!isInsideDir(f1)) {
									throw new IOException(entryName);
								}
								if (!f1.exists()) {
									f1.mkdirs();
								}
							}
							System.out.println("成功解压:" + entryName);
						} catch (Exception ex) {
							System.out.println("解压" + entryName + "失败");
						}
					}
					zipIs.close();
					fis.close();
					System.out.println("解压结束");
				} catch (Exception e) {
					e.printStackTrace();
					return;
				} finally {
					close(os);
					close(is);
					close(zipIs);
					close(fis);
					if (conn != null) {
						conn.disconnect();
					}
				}
				// The original request JSON is passed back unchanged to the page.
				WebViewUtil.invokeJs(VeltatraAppllication.webView, "$.onUpdateComplete("
						+ JSONObject.fromObject(requestData) + ")");
			}
		}.start();
	}
	
	/**
	 * Closes without throwing; streams already closed in the try are closed again here, which has
	 * no effect.
	 */
	private static void close(Closeable c) {
		try {
			if (c != null) {
				c.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compares canonical paths so ../ parts and symbolic links are resolved; appending the
	 * separator keeps a sibling such as files2 from passing as inside files.
	 */
	private static boolean isInsideDir(File f) throws IOException {
		String base = new File(dirName).getCanonicalPath();
		String path = f.getCanonicalPath();
		return path.equals(base) || path.startsWith(base + File.separator);
	}

	/**
	 * Deletes only the top-level files in the cache folder; subfolders and their contents stay.
	 */
	public static void clearCache(){
		new Thread() {
			@Override
			public void run() {
				File cacheDir = new File(dirName + File.separator
						+ "cache");
				if (cacheDir.exists()) {
					File [] files = cacheDir.listFiles();
					for(File file : files){
						if(file.isFile()){
							file.delete();
						}
					}
				}
			}
		}.start();
	}
}
