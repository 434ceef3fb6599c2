/*
 * Bridge object that page JavaScript calls to move between pages and to open native screens.
 * forward turns a page name into a path through PageConfig, keeps the page parameters in the
 * static pageParams, and posts the load to the main thread. There a new provider carrying those
 * parameters is attached before loading. Once the page finishes loading, WebViewUtil's client
 * calls startPageService, which builds the service for that path from the same pageParams. The
 * picture methods store cropper options and a target file in the application before starting the
 * gallery or camera, so result handling can read them back.
 */
package com.veltatra.mareerappv2.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;

import com.veltatra.mareerappv2.activity.AddservicActivity;
import com.veltatra.mareerappv2.activity.CradEditActivity;
import com.veltatra.mareerappv2.activity.CradManagementActivity;
import com.veltatra.mareerappv2.activity.InputActivity;
import com.veltatra.mareerappv2.activity.ResetPasswordActivity;
import com.veltatra.mareerappv2.application.VeltatraAppllication;
import com.veltatra.mareerappv2.component.MyWebView;
import com.veltatra.mareerappv2.config.MsgCodeConfig;
import com.veltatra.mareerappv2.config.PageConfig;
import com.veltatra.mareerappv2.config.ResultCodeConfig;
import com.veltatra.mareerappv2.config.RquestCodeConfig;
import com.veltatra.mareerappv2.data.provider.CommonProvider;
import com.veltatra.mareerappv2.entity.RootFile;
import com.veltatra.mareerappv2.service.BuyServiceService;
import com.veltatra.mareerappv2.service.CardService;
import com.veltatra.mareerappv2.service.CommentService;
import com.veltatra.mareerappv2.service.OrderDetailForBuyerService;
import com.veltatra.mareerappv2.service.OrderDetailForSellerService;
import com.veltatra.mareerappv2.service.OrderListForBuyerService;
import com.veltatra.mareerappv2.service.OrderListForSellerService;
import com.veltatra.mareerappv2.service.PayService;

import java.io.File;
import java.lang.reflect.Field;

import net.sf.json.JSONObject;

/**
 * 页面的 native 对象：页面跳转、原生界面、图片、更新与退出
 */
public class NativeUtil {
	/** 正在打开的页面的参数，页面加载完成后交给该页面的服务 */
	private static JSONObject pageParams;

	/**
	 * The WebView this bridge drives; its context must be an Activity.
	 */
	private MyWebView webView;
	private Activity activity;
	private VeltatraAppllication app;

	/**
	 * Bound to the main looper because JavascriptInterface methods run on a WebView background
	 * thread, while WebView calls must happen on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MsgCodeConfig.MSG_CODE_FORWARD) {
				// 新页面通过 provider.getParams() 取得参数
				CommonProvider provider = new CommonProvider(webView);
				// Registering before loadUrl is needed: an interface added with
				// addJavascriptInterface is only visible to pages loaded after it.
				provider.setParams(pageParams);
				webView.addJavascriptInterface(provider, "provider");
				webView.loadUrl((String) msg.obj);
			} else if (msg.what == MsgCodeConfig.MSG_CODE_BACK) {
				// Does nothing visible when the WebView has no history to go back to.
				webView.goBack();
			}
		}
	};

	public NativeUtil(MyWebView webView) {
		this.webView = webView;
		this.activity = (Activity) webView.getContext();
		// Relies on the manifest naming VeltatraAppllication as the application class; otherwise
		// the cast fails.
		this.app = (VeltatraAppllication) activity.getApplication();
	}

	/**
	 * 打开页面
	 * @param pageName PageConfig 中的页面名
	 * @param params 参数（JSON）
	 */
	@JavascriptInterface
	public void forward(String pageName, String params) {
		try {
			// 页面名 NAME_X 对应路径 PATH_X
			for (Field field : PageConfig.class.getFields()) {
				// Example: a public field NAME_CARD whose value equals pageName leads to
				// PATH_CARD, since substring(5) drops "NAME_". Every matching field sends its own
				// message, and a name that matches none does nothing.
				if (field.getName().startsWith("NAME_") && pageName.equals(field.get(null))) {
					// Set before the message is sent so startPageService sees these parameters
					// when the page finishes; a later forward overwrites them.
					pageParams = JSONObject.fromObject(params);
					String path = (String) PageConfig.class.getField(
							"PATH_" + field.getName().substring(5)).get(null);
					handler.obtainMessage(MsgCodeConfig.MSG_CODE_FORWARD, path).sendToTarget();
				}
			}
		} catch (ReflectiveOperationException e) {
			// Reached when the PATH_ field is missing or cannot be read; the error is only logged
			// and no page opens.
			app.VeltatraExction.uncaughtExceptionVeltatra(e);
		}
	}

	@JavascriptInterface
	public void back() {
		// Posted through the same handler so goBack runs on the main thread, after any forward
		// posted earlier.
		handler.sendEmptyMessage(MsgCodeConfig.MSG_CODE_BACK);
	}

	/**
	 * 页面加载完成后启动该页面的服务
	 */
	public static void startPageService(MyWebView webView, String url) {
		// url must equal a PATH_ value exactly; any other page starts no service. Each finished
		// load of a matching page builds a new service with whatever pageParams holds at that
		// moment.
		if (PageConfig.PATH_CARD.equals(url)) {
			new CardService(webView, pageParams);
		} else if (PageConfig.PATH_BUY_SERVICE.equals(url)) {
			new BuyServiceService(webView, pageParams);
		} else if (PageConfig.PATH_ORDER_LIST_FOR_BUYER.equals(url)) {
			new OrderListForBuyerService(webView, pageParams);
		} else if (PageConfig.PATH_ORDER_LIST_FOR_SELLER.equals(url)) {
			new OrderListForSellerService(webView, pageParams);
		} else if (PageConfig.PATH_ORDER_DETAIL_FOR_BUYER.equals(url)) {
			new OrderDetailForBuyerService(webView, pageParams);
		} else if (PageConfig.PATH_ORDER_DETAIL_FOR_SELLER.equals(url)) {
			new OrderDetailForSellerService(webView, pageParams);
		} else if (PageConfig.PATH_COMMENT.equals(url)) {
			new CommentService(webView, pageParams);
		} else if (PageConfig.PATH_PAY.equals(url)) {
			new PayService(webView, pageParams);
		}
	}

	/**
	 * 文本输入，结果交给参数中的 callback
	 * @param params InputVo 的 JSON
	 */
	@JavascriptInterface
	public void input(String params) {
		Intent intent = new Intent(activity, InputActivity.class);
		// The JSON string is passed on unparsed.
		intent.putExtra("params", params);
		activity.startActivityForResult(intent, ResultCodeConfig.NATIVE_INPUT);
	}

	@JavascriptInterface
	public void editCard() {
		activity.startActivityForResult(new Intent(activity, CradEditActivity.class),
				ResultCodeConfig.USER_EDIT);
	}

	@JavascriptInterface
	public void bankCard() {
		activity.startActivityForResult(new Intent(activity, CradManagementActivity.class),
				ResultCodeConfig.CARD_EDIT);
	}

	/**
	 * 发布服务；serviceId 为空时新建
	 */
	@JavascriptInterface
	public void publishService(String serviceId) {
		Intent intent = new Intent(activity, AddservicActivity.class);
		// Null and the empty string both mean a new service ("add"); any other value edits the
		// service with that id ("web").
		if (serviceId != null && !serviceId.equals("")) {
			intent.putExtra("Addservic", "web");
			intent.putExtra(AddservicActivity.SERVICID, serviceId);
		} else {
			intent.putExtra("Addservic", "add");
		}
		activity.startActivityForResult(intent, ResultCodeConfig.PUBLISH_SERVICE);
	}

	@JavascriptInterface
	public void resetPassword() {
		activity.startActivityForResult(new Intent(activity, ResetPasswordActivity.class),
				ResultCodeConfig.USER_RESET_PASSWORD);
	}

	/**
	 * 从图库选图
	 * @param options isCropper, callback, scaleX, scaleY, width, height
	 */
	@JavascriptInterface
	public void selectPicture(String options) {
		// Runs before the picker starts so the options and target path are in the application
		// before the result comes back.
		setCropper(options);
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RquestCodeConfig.SYS_GALLERY);
	}

	/**
	 * 拍照，照片存到裁剪路径
	 * @param options 同 selectPicture
	 */
	@JavascriptInterface
	public void takePicture(String options) {
		setCropper(options);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full photo to the file URI that setCropper just chose.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(app.getCurrentCropperPath()));
		activity.startActivityForResult(intent, RquestCodeConfig.SYS_CAMERA);
	}

	private void setCropper(String options) {
		app.setCurrentCropperOptions(options);
		// Called to make the cache directory before a path inside it is handed out.
		RootFile.getFileObj();
		app.setCurrentCropperPath(Uri.fromFile(new File(RootFile.getCacheFiles(),
				System.currentTimeMillis() + ".jpg")).toString());
	}

	/**
	 * 更新页面
	 * @param requestData 含 downloadUrl
	 */
	@JavascriptInterface
	public void update(String requestData) {
		// Passes the page's request on unchanged.
		UpdateUtil.update(requestData);
	}

	/**
	 * 退出登录并关闭应用
	 */
	@JavascriptInterface
	public void quit() {
		// Closing is left to the application object.
		app.closeActivity();
	}
}
