/*
 * Hosts the app's web page in a WebView and bridges it to native code. Two JavaScript interfaces,
 * "native" and "provider", are registered, and results from native screens are passed back by
 * running JavaScript. The first launch loads the bundled asset page and initialises the update
 * helper; later launches load the page from the app's files directory. onActivityResult forwards
 * input results to the callback named in the returned InputVo, and handles gallery, camera and
 * crop results using the cropper options and path stored on the application object. The hardware
 * back key is handed to the page by running $.onBack().
 */
package com.veltatra.mareerappv2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;

import com.google.gson.Gson;
import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.application.VeltatraAppllication;
import com.veltatra.mareerappv2.component.MyWebView;
import com.veltatra.mareerappv2.config.ResultCodeConfig;
import com.veltatra.mareerappv2.config.RquestCodeConfig;
import com.veltatra.mareerappv2.data.provider.CommonProvider;
import com.veltatra.mareerappv2.util.NativeUtil;
import com.veltatra.mareerappv2.util.SharedPreferencesUtil;
import com.veltatra.mareerappv2.util.UpdateUtil;
import com.veltatra.mareerappv2.util.UriUtil;
import com.veltatra.mareerappv2.util.WebViewUtil;
import com.veltatra.mareerappv2.vo.input.InputVo;

import java.io.File;

import net.sf.json.JSONObject;

public class MainActivity extends Activity {
	private MyWebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		init();
		initView();
	}

	private void init() {
		webView = (MyWebView)findViewById(R.id.webview);
		// Applies the WebView settings before the clients and interfaces are attached.
		WebViewUtil.setting(webView);

		// 支持网页中alert函数的调用
		webView.setWebChromeClient(new WebChromeClient());
		// 在网页中调用原生
		webView.addJavascriptInterface(new NativeUtil(webView), "native");
		// Both bridge objects receive the WebView so they can call back into the page. The second
		// argument is the global name the page's JavaScript uses.
		webView.addJavascriptInterface(new CommonProvider(webView), "provider");
		// 初始化application变量
		VeltatraAppllication.webView = webView;
	}

	@SuppressLint("SdCardPath")
	private void initView() {
		String url;
		// A missing "isFirst" key marks the first launch. It is set to "no" right away, so later
		// launches take the files-directory branch.
		String isFirst = SharedPreferencesUtil.get(this, "isFirst");
		if (isFirst == null) {
			SharedPreferencesUtil.set(this, "isFirst", "no");
			url = "file:///android_asset/page/index.html";
			UpdateUtil.init(this);
		} else {
			url = "file:///data/data/com.veltatra.mareerappv2/files/page/index.html";
		}
		WebViewUtil.loadUrl(webView, url);
		//清除缓存文件
		UpdateUtil.clearCache();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back is always consumed (the method returns true) and the page decides what happens.
		// Other keys go to the default handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			String js = "$.onBack()";
			WebViewUtil.invokeJs(webView, js);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//输入页的结果交给参数中的callback
		if (resultCode == ResultCodeConfig.NATIVE_INPUT && data != null) {
			String value = data.getStringExtra("value");
			InputVo inputVo = new Gson().fromJson(value, InputVo.class);
			WebViewUtil.invokeJs(webView, inputVo.getCallback() + "(" + value + ")");
		}
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

				// 根据返回的图片uri，需要时使用系统intent进行裁剪
				case RquestCodeConfig.SYS_GALLERY:
					if (data != null) {
						//图片的原始URI
						Uri uri = data.getData();
						//判断是否需要裁剪
						VeltatraAppllication app = (VeltatraAppllication) getApplication();
						// The cropper options are a JSON string kept on the application object. An
						// isCropper of 0 means the picked path is returned directly.
						JSONObject jo = JSONObject.fromObject(app.getCurrentCropperOptions());
						int isCropper = jo.getInt("isCropper");
						if (isCropper == 0) {
							//若不需要裁剪，则直接返回图片的路径
							String callback = jo.getString("callback");
							// Wraps the path in single quotes to form a JavaScript string literal,
							// as in cb('/path/a.jpg').
							WebViewUtil.invokeJs(webView, callback + "('" + UriUtil.getImageAbsolutePath(this, uri) + "')");
						} else {
							//若需要裁剪，则进行裁剪
							//裁剪后的图片保存路径
							Uri cropperPath = Uri.parse(app.getCurrentCropperPath());
							//使用Uri.fromFile生成原图片的URI
							Uri source = Uri.fromFile(new File(UriUtil.getImageAbsolutePath(this, uri)));

							// 剪裁图片的宽高比
							Integer scaleX = jo.getInt("scaleX");
							Integer scaleY = jo.getInt("scaleY");
							// 剪裁之后的图片大小
							Integer width = jo.getInt("width");
							Integer height = jo.getInt("height");
							// Starts the system crop action with aspect ratio scaleX:scaleY and
							// output size width by height. It writes a JPEG to cropperPath instead
							// of returning data, and its result comes back as SYS_CROPPER.
							Intent intent = new Intent("com.android.camera.action.CROP");
							intent.setDataAndType(source, "image/*");
							intent.putExtra("crop", "true");
							//输出宽高比设置
							intent.putExtra("aspectX", scaleX);
							intent.putExtra("aspectY", scaleY);
							//输出图片大小设定
							intent.putExtra("outputX", width);
							intent.putExtra("outputY", height);
							//是否保持比例
							intent.putExtra("scale", true);
							//是否将方块的内容数据返回,传递回来，设为false
							intent.putExtra("return-data", false);
							intent.putExtra(MediaStore.EXTRA_OUTPUT, cropperPath);
							intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
							intent.putExtra("noFaceDetection", true); // no face detection
							startActivityForResult(intent, RquestCodeConfig.SYS_CROPPER);
						}
					}
					break;
				//图片保存到cropperPath后的回调函数
				case RquestCodeConfig.SYS_CAMERA:
					// For a camera result, the photo is read from the stored cropper path. That
					// path is either returned as is or used as both the crop source and the crop
					// output.
					VeltatraAppllication app = (VeltatraAppllication) getApplication();
					JSONObject jo = JSONObject.fromObject(app.getCurrentCropperOptions());
					int isCropper = jo.getInt("isCropper");
					if (isCropper == 0) {
						//若不需要裁剪，则直接通过cropperPath中的uri获得对应的结果
						String callback = jo.getString("callback");
						WebViewUtil.invokeJs(webView, callback + "('" + app.getCurrentCropperPath() + "')");
					} else {
						//若需要裁剪，则进行裁剪
						//裁剪后的图片保存路径
						Uri cropperPath = Uri.parse(app.getCurrentCropperPath());
						Uri source = Uri.parse(app.getCurrentCropperPath());
						// 剪裁图片的宽高比
						Integer scaleX = jo.getInt("scaleX");
						Integer scaleY = jo.getInt("scaleY");
						// 剪裁之后的图片大小
						Integer width = jo.getInt("width");
						Integer height = jo.getInt("height");
						Intent intent = new Intent("com.android.camera.action.CROP");
						intent.setDataAndType(source, "image/*");
						intent.putExtra("crop", "true");
						//输出宽高比设置
						intent.putExtra("aspectX", scaleX);
						intent.putExtra("aspectY", scaleY);
						//输出图片大小设定
						intent.putExtra("outputX", width);
						intent.putExtra("outputY", height);
						//是否保持比例
						intent.putExtra("scale", true);
						//是否将方块的内容数据返回,传递回来，设为false
						intent.putExtra("return-data", false);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, cropperPath);
						intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
						intent.putExtra("noFaceDetection", true); // no face detection
						startActivityForResult(intent, RquestCodeConfig.SYS_CROPPER);
					}
					break;

				//裁剪后图片选择后的回调函数
				case RquestCodeConfig.SYS_CROPPER:
					// After cropping, the image is at the stored cropper path, and that path is
					// what the callback receives.
					if (data != null) {
						VeltatraAppllication app1 = (VeltatraAppllication) getApplication();
						JSONObject jo1 = JSONObject.fromObject(app1.getCurrentCropperOptions());
						String callback = jo1.getString("callback");
						WebViewUtil.invokeJs(webView, callback + "('" + app1.getCurrentCropperPath() + "')");
					}
					break;
			}
		}
	}
}
