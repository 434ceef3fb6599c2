/*
 * Edits the user's card, held in the card field after it is parsed with Gson from the JSON stored
 * under "KEY_DATA_CARD". Each row click passes editor settings and the current value through
 * static fields on MarAppllication and opens an editor. onActivityResult writes the returned value
 * into the card field that matches the request code, then redraws through initView. The avatar
 * goes through pick, crop and upload under request codes 0, 1 and 2. Leaving by the back key or
 * the back button needs a nickname and a position; update then saves the card and sends it to the
 * server.
 */
package com.veltatra.mareerappv2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.config.ResultCodeConfig;
import com.veltatra.mareerappv2.config.VeltatraConfig;
import com.veltatra.mareerappv2.entity.Card;
import com.veltatra.mareerappv2.entity.MarservieEntity;
import com.veltatra.mareerappv2.entity.RootFile;
import com.veltatra.mareerappv2.http.request.VeltatraHttpManger;
import com.veltatra.mareerappv2.http.request.OnHttpResponseListener;
import com.veltatra.mareerappv2.util.JsonObjectUtil;
import com.veltatra.mareerappv2.util.SharedPreferencesUtil;
import com.veltatra.mareerappv2.util.Utils;
import com.veltatra.mareerappv2.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

@SuppressLint({ "NewApi", "ResourceAsColor" })
public class CradEditActivity extends VeltatraBaseActivity implements  View.OnClickListener{
	private RelativeLayout crad_nikename,crad_ption,crad_crty,crad_experience,crad_working,crad_login_img,crad_self,activity_crade_lable;
	private ImageView activity_crad_true,action_back;
	private RoundImageView activity_crad_loginimag;
	private TextView activity_crad_nikename,activity_crad_position,activity_crad_address,activity_cread_working,activity_cread_experience,activity_cread_phone,activity_cread_lable,activity_cread_self;
	// Working copy of the card: each edit changes it in place, and update compares its Gson JSON
	// with the stored string to decide whether anything changed.
	private Card card;
	private Card cards;
	// Request codes 200 to 207 let onActivityResult map an editor result to one card field; they
	// must stay distinct from 0, 1 and 2, which the picture flow uses.
	private int NICKNAME_CODE = 200;
	private int PHONE_CODE = 201;
	private int INTRO_CODE = 202;
	private int CITY_CODE = 203;
	private int EDUCATION_CODE = 204;
	private int CAREER_CODE = 205;
	private int POSITION_CODE = 206;
	private int TAGS_CODE = 207;
	public static String USER_CARDTEST_FILE = "cardtest";
	public static String ENTITY_NAME = "card_name";
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_cardedit;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected void initialize() {
		// A card must already be stored: initView, onClick and the back handling all dereference
		// the parsed card directly.
		card=new Gson().fromJson(SharedPreferencesUtil.get(CradEditActivity.this, "KEY_DATA_CARD"),Card.class);
		
			// An unchanged copy is written under KEY_DATA_CARD_EDTI at start; the tags branch of
			// onActivityResult rewrites that key after each tag edit.
			SharedPreferencesUtil.set(CradEditActivity.this, "KEY_DATA_CARD_EDTI", new Gson().toJson(card));
			activity_crade_lable = (RelativeLayout) findViewById(R.id.activity_crade_lable);
			crad_login_img=(RelativeLayout) findViewById(R.id.crad_login_img);
			crad_nikename=(RelativeLayout) findViewById(R.id.crad_nikename);
			crad_ption=(RelativeLayout) findViewById(R.id.crad_ption);
			crad_crty=(RelativeLayout) findViewById(R.id.crad_crty);
			crad_self=(RelativeLayout) findViewById(R.id.crad_self);
			crad_experience=(RelativeLayout) findViewById(R.id.crad_experience);
			crad_working=(RelativeLayout) findViewById(R.id.crad_working);
			activity_crad_true=(ImageView) findViewById(R.id.activity_crad_true);
			action_back=(ImageView) findViewById(R.id.action_back);
			
			activity_crad_loginimag=(RoundImageView) findViewById(R.id.activity_crad_loginimag);
			activity_crad_nikename=(TextView) findViewById(R.id.activity_crad_nikename);
			activity_crad_position=(TextView) findViewById(R.id.activity_crad_position);
			activity_crad_address=(TextView) findViewById(R.id.activity_crad_address);
			activity_cread_working=(TextView) findViewById(R.id.activity_cread_working);
			activity_cread_experience=(TextView) findViewById(R.id.activity_cread_experience);
			activity_cread_lable=(TextView) findViewById(R.id.activity_cread_lable);
			activity_cread_self=(TextView) findViewById(R.id.activity_cread_self);
			
			activity_crade_lable.setOnClickListener(this);
			crad_login_img.setOnClickListener(this);
			crad_nikename.setOnClickListener(this);
			crad_ption.setOnClickListener(this);
			crad_crty.setOnClickListener(this);
			crad_self.setOnClickListener(this);
			crad_experience.setOnClickListener(this);
			crad_working.setOnClickListener(this);
			action_back.setOnClickListener(this);
			activity_crad_true.setOnClickListener(this);
	}

	// Called once at startup and again after every activity result, so each view is rebuilt from
	// the card as it stands.
	@Override
	protected void initView() {
		// The logo is shown from getUrl().getN() of the stored logo; nothing is loaded when the
		// card has no logo.
		if(card.getLogo()!=null){
		ImageLoader.getInstance().displayImage(card.getLogo().getUrl().getN(),
				activity_crad_loginimag,VeltatraConfig.getoption());}
		
		if(card.getPosition()!=null){
		activity_crad_position.setText(card.getPosition());}
		
		if(card.getCity()!=null){
		activity_crad_address.setText(card.getCity());}
		
		
		if (card.getNickname() != null) {
			activity_crad_nikename.setText(card.getNickname());
		}
		// The intro, education, tags and career views only switch between VISIBLE and GONE; their
		// text is not set anywhere in this class.
		if (card.getIntro() != null &&! card.getIntro().equals("")) {
		activity_cread_self.setVisibility(View.VISIBLE);	
		}else {
			activity_cread_self.setVisibility(View.GONE);
		}
		if (card.getEducation() != null &&! card.getEducation().equals("")) {
			activity_cread_experience.setVisibility(View.VISIBLE);

		}else {
			activity_cread_experience.setVisibility(View.GONE);
		}
		// Tags count as filled only with at least one element, while the string fields need to be
		// non-empty.
		if (card.getTags() != null &&card.getTags().size()>=1) {
			activity_cread_lable.setVisibility(View.VISIBLE);

		}else {
			activity_cread_lable.setVisibility(View.GONE);
		}
		if (card.getCareer() != null &&! card.getCareer().equals("")) {
			activity_cread_working.setVisibility(View.VISIBLE);
		}else {
			activity_cread_working.setVisibility(View.GONE);
		}
		
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed in every branch, so when a check fails the activity stays open
		// and only the message is shown; other keys go to the base class.
		boolean flag = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only null blocks leaving; an empty nickname or position passes these checks.
			if (card.getNickname() == null) {
				VeltatraConfig.showMsg("请填写昵称");
			} else if (card.getPosition() == null) {
				VeltatraConfig.showMsg("请填写职位");
			} else {
				update();
				// Result code USER_EDIT is what the caller sees after a successful exit; it is set
				// whether or not update() actually sent anything.
				setResult(ResultCodeConfig.USER_EDIT);
				finish();
			}
			break;

		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		
		return flag;
		
		
	}

	@Override
	public void onClick(View v) {
		System.out.println("-----------------------------------");
		switch (v.getId()) {
		case R.id.action_back:
			if (card.getNickname() == null) {
				VeltatraConfig.showMsg("请填写昵称");
			} else if (card.getPosition() == null) {
				VeltatraConfig.showMsg("请填写职位");
			} else {
				update();
				setResult(ResultCodeConfig.USER_EDIT);
				finish();
			}
			break;
		case R.id.crad_login_img:
			Utils.getInstance().selectPicture(this);
			break;
		case R.id.crad_nikename:
			// The editor reads its hint, title, line and length limits and starting text from
			// these static fields, so they must be set before startActivityForResult.
			MarAppllication.Editexthint="请输入姓名";
			MarAppllication.textteltie="昵称";	
			MarAppllication.Editextmaxlies=1;
			MarAppllication.EditextmaxLength=10;
			MarAppllication.EditextminLines=1;
			MarAppllication.EditextString=card.getNickname();
			startActivityForResult(new Intent(CradEditActivity.this, MarEditTextActivity.class),NICKNAME_CODE);
			break;
		case R.id.crad_ption:
			MarAppllication.Editexthint="请输入您的职业";
			MarAppllication.textteltie="职业编辑";
			MarAppllication.Editextmaxlies=1;
			MarAppllication.EditextmaxLength=10;
			MarAppllication.EditextminLines=1;
			MarAppllication.EditextString=card.getPosition();
			startActivityForResult(new Intent(CradEditActivity.this, MarEditTextActivity.class),POSITION_CODE);
			break;
		case R.id.crad_crty:
			MarAppllication.Editexthint="请输入所在城市";
			MarAppllication.textteltie="所在城市";	
			MarAppllication.Editextmaxlies=1;
			MarAppllication.EditextmaxLength=10;
			MarAppllication.EditextminLines=1;
			MarAppllication.EditextString=card.getCity();
			startActivityForResult(new Intent(CradEditActivity.this, MarEditTextActivity.class),CITY_CODE);
			break;
		// Multi-line fields set only minLines; the editor puts max lines and length back to no
		// limit whenever it closes.
		case R.id.crad_self:
			MarAppllication.Editexthint="请输入自我介绍";
			MarAppllication.textteltie="自我介绍编辑";
			MarAppllication.EditextminLines=3;
			MarAppllication.EditextString=card.getIntro();
			startActivityForResult(new Intent(CradEditActivity.this, MarEditTextActivity.class),INTRO_CODE);
			break;
		case R.id.activity_crade_lable:
			// The tag editor gets no settings here; its result is read back as a JSON array string
			// from MarAppllication.EditextString when it returns result code 0.
			startActivityForResult(new Intent(CradEditActivity.this, LableEditActivity.class),TAGS_CODE);
			break;
		case R.id.crad_experience:
			MarAppllication.Editexthint="请输入您的教育经历";
			MarAppllication.textteltie="教育经历编辑";
			MarAppllication.EditextminLines=3;
			MarAppllication.EditextString=card.getEducation();
			startActivityForResult(new Intent(CradEditActivity.this, MarEditTextActivity.class),EDUCATION_CODE);
			break;
		case R.id.crad_working:
			MarAppllication.Editexthint="请输入您工作经历";
			MarAppllication.textteltie="工作经历编辑";
			MarAppllication.EditextminLines=3;
			MarAppllication.EditextString=card.getCareer();
			startActivityForResult(new Intent(CradEditActivity.this, MarEditTextActivity.class),CAREER_CODE);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only RESULT_OK enters the picture flow; editor and tag results are checked separately
		// below by their own result codes.
		if (resultCode == Activity.RESULT_OK) {
			if (data == null) {
				return;
			}
			// Code 0 crops the returned URI directly, and code 1 first turns the URI into a file
			// path and crops a file URI; both ask for a 1:1 crop at 900 by 900.
			if (requestCode == 0) {
				Uri uri = data.getData();
				Log.d("tag", "uri=" + uri);
				Utils.getInstance().cropPicture(CradEditActivity.this, uri, 1, 1,
						900, 900);

			} else if (requestCode == 1) {
				Uri uri = data.getData();
				Log.d("tag", "uri=" + uri);
				String thePath = Utils.getInstance().getPath(CradEditActivity.this,
						uri);
				File file = new File(thePath);
				Uri uri2 = Uri.fromFile(file);
				Utils.getInstance().cropPicture(CradEditActivity.this, uri2, 1, 1,
						900, 900);
			} else if (requestCode == 2) {
				// Code 2 is the crop result; the image is read from the URI that isuritem returns,
				// not from the result intent.
				try {
					
					InputStream in = getContentResolver().openInputStream(
									Utils.getInstance().isuritem(CradEditActivity.this));
					Bitmap bit = BitmapFactory
							.decodeStream(in);
					in.close();

					if (data != null) {
						ByteArrayOutputStream bos = new ByteArrayOutputStream();  
						// The bitmap is JPEG-compressed at quality 100 and sent as a JPEG data URI.
						bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);// 将图片压缩到流中
						byte[] bytes = bos.toByteArray();
						// NO_WRAP keeps the Base64 text on one line, so the request gets a single
						// string beginning "data:image/jpeg;base64,".
						String imag ="data:image/jpeg;base64,"+Base64.encodeToString(bytes, Base64.NO_WRAP);
						// The dialog shown here is dismissed in each of the three callbacks below.
						VeltatraDialog.DialogCreate();
						// The file small.jpg is deleted from two cache locations once its bytes
						// are in memory.
						RootFile
						.getFileObj()
						.deleteFolderFile(
								RootFile.getCacheFilesPath()+"small.jpg",
								true);
				RootFile.getFileObj().deleteFolderFile(
						getCacheDir() + File.separator + "small.jpg", true);
						
						VeltatraHttpManger.GetLoad().HttpCardLogoImg(card.get_id(), imag, new OnHttpResponseListener() {
							
							@Override
							public void onSucces(Object object) {
								VeltatraDialog.dismiss();
								MarservieEntity.JosnImag josnImag=(MarservieEntity.JosnImag) object;
								// The new logo is only put on the in-memory card; it reaches
								// preferences when update later sees that the card JSON differs.
								card.setLogo(josnImag.getImage());
								ImageLoader.getInstance()
								.displayImage(card.getLogo().getUrl().getN(), activity_crad_loginimag,VeltatraConfig.getoption());
				VeltatraConfig.showMsg("上传头像成功");
								
							}
							
							@Override
							public void onNetDisconnect() {
								VeltatraDialog.dismiss();
								
							}
							
							@Override
							public void onError(String errorString) {
								VeltatraDialog.dismiss();
								
							}
						});
						
					}
				} catch (IOException e) {
					// An IOException from opening or closing the stream goes to the app-wide
					// handler, and no upload starts.
					MarAppllication.VeltatraExction.uncaughtExceptionVeltatra(e);
				}
			}
		}
		
		// The checks are separate ifs, but the request codes are distinct, so one result sets at
		// most one field.
		if(resultCode==MarEditTextActivity.REQUST_CODE){
			if(requestCode==NICKNAME_CODE){
				card.setNickname(MarAppllication.EditextString);
			}if(requestCode==PHONE_CODE){
				card.setPhone(MarAppllication.EditextString);
			}if(requestCode==INTRO_CODE){
				card.setIntro(MarAppllication.EditextString);
			}if(requestCode==CITY_CODE){
				card.setCity(MarAppllication.EditextString);
			}if(requestCode==EDUCATION_CODE){
				card.setEducation(MarAppllication.EditextString);
			}if(requestCode==CAREER_CODE){
				card.setCareer(MarAppllication.EditextString);
			}if(requestCode==POSITION_CODE){
				card.setPosition(MarAppllication.EditextString);
			}
			
		}
		if(requestCode==TAGS_CODE&&resultCode==0){
			if(MarAppllication.EditextString!=null){
				Log.e("tags===", MarAppllication.EditextString);
				// For example, "[\"a\",\"b\"]" becomes the array {"a", "b"}, which replaces the
				// card's tags.
				JSONArray jsonArray=JSONArray.fromObject(MarAppllication.EditextString);
				String[] ss=new String[jsonArray.size()];
				for(int i=0;i<jsonArray.size();i++){
					ss[i]=jsonArray.get(i).toString();
				}
				card.setTags(ss);
				SharedPreferencesUtil.set(this,"KEY_DATA_CARD_EDTI", new Gson().toJson(card));
			}
					
		}

		// The shared value is reset after every result, picture results included, so the next
		// editor starts from what the caller sets.
		MarAppllication.EditextString="";
		initView();
		super.onActivityResult(requestCode, resultCode, data);

	}
	
	// Saves locally and posts to the server only if the card JSON differs from the stored one; the
	// local copy is written before the request and put back when the server does not take the
	// card, so the stored card never holds a change the server lacks.
	private void update() {
		// The stored JSON is kept in child so that onError can write it back.
		String child= SharedPreferencesUtil.get(this, "KEY_DATA_CARD");
		String editchild =new Gson().toJson(card);
		
		// The whole serialized card is compared, so a change to any field, the logo or the tags
		// included, leads to a save and a request.
		if(child.equals(editchild)){
			return;
		}
		SharedPreferencesUtil.set(this,"KEY_DATA_CARD", editchild);
		
		
		
		
		// Only non-null fields are sent, together with the card id; the tags go as a separate
		// argument.
		Map<String, String> params = new HashMap<String, String>();
		params.put("_id", card.get_id());
		if (card.getNickname()!=null) {
			params.put("nickname", card.getNickname());
		}
		if (card.getPosition()!=null) {
			params.put("position", card.getPosition());
		}
		if (card.getIntro()!=null) {
			params.put("intro", card.getIntro());
		}
		if (card.getCareer()!=null) {
			params.put("career", card.getCareer());
		}
		if (card.getEducation()!=null) {
			params.put("education", card.getEducation());
		}
		if (card.getCity()!=null) {
			params.put("city", card.getCity());
		}
		if (card.getPhone()!=null) {
			params.put("phone", card.getPhone());
		}
		
	
		VeltatraHttpManger.GetLoad().HttpCardUpdate(params, card.getTags(),new OnHttpResponseListener() {
			
			@Override
			public void onSucces(Object object) {
				// A reply whose "code" is not 0 is handled as a failure, which restores the
				// previous stored card.
				if (JsonObjectUtil.getInt(JSONObject.fromObject(object), "code") != 0) {
					onError("");
				}
			}
			
			@Override
			public void onNetDisconnect() {
				// A lost connection also restores the previous stored card.
				onError("");
		}
			
			@Override
			public void onError(String errorString) {
				SharedPreferencesUtil.set(CradEditActivity.this, "KEY_DATA_CARD", child);
				}
		});
	}


	}
