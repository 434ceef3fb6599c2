/*
 * Edits up to three tags of a Card stored in shared preferences under "KEY_DATA_CARD_EDTI",
 * showing each tag in one of three text views. Tapping a tag view removes the tag at that position
 * and redraws the views, and the add button puts the typed text into the first hidden view. On
 * leaving, the tag list is written as JSON into the application's EditextString field for the
 * caller to read.
 */
package com.veltatra.mareerappv2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.config.VeltatraConfig;
import com.veltatra.mareerappv2.entity.Card;
import com.veltatra.mareerappv2.util.SharedPreferencesUtil;

import java.util.List;

public class LableEditActivity extends VeltatraBaseActivity  implements View.OnClickListener{
	private TextView crad_tag_text1,crad_tag_text2,crad_tag_text3;// 标签内容
	private Button    crad_tag_addbut;//添加按钮
	private Card card;//当前
	private EditText  crad_tag_addedit;
	/**
	 * The card's tag list, taken in initialize. Every add and remove changes this list, and
	 * ShowData redraws from it.
	 */
	List<String> tagslist;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_label;
	}
	@Override
	protected void initialize() {
		tagslist=getData().getTags();
		crad_tag_text1=(TextView) findViewById(R.id.crad_tag_text1);
		crad_tag_text2		=(TextView) findViewById(R.id.crad_tag_text2);
		crad_tag_text3	=(TextView) findViewById(R.id.crad_tag_text3);
		crad_tag_addbut=(Button) findViewById(R.id.crad_tag_addbut);
		crad_tag_addedit=(EditText) findViewById(R.id.crad_tag_addedit);
		crad_tag_addbut.setOnClickListener(this);
		crad_tag_text1.setOnClickListener(this);
		crad_tag_text2.setOnClickListener(this);
		crad_tag_text3.setOnClickListener(this);
		ShowData();
	}
	/**
	 * 获取传入的数据
	 */
	public Card getData(){
		// Parses the stored JSON only on the first call and caches it in card, so later calls
		// return the same object.
		if(card==null){
			String data=SharedPreferencesUtil.get(this, "KEY_DATA_CARD_EDTI");
			card = new Gson().fromJson(data, Card.class);
		}
		return card;
	}
	@Override
	protected void initView() {
		
	}
	@Override
	public void onMarBack() {
		// Hands the tags back through the shared application field as a JSON array, for example
		// ["a","b"], before finishing.
		MarAppllication.EditextString= new Gson().toJson(tagslist);
		this.setResult(0);
		super.onMarBack();
	}
	@Override
	public void onClick(View v) {
	switch (v.getId()) {
	case R.id.crad_tag_text1:
		// Removing index 0 shifts the later tags down, so ShowData redraws all three views from
		// the list instead of hiding just one.
		tagslist.remove(0);
		ShowData();
		break;
	case R.id.crad_tag_text2:
		tagslist.remove(1);
		ShowData();
		break;
	case R.id.crad_tag_text3:
		tagslist.remove(2);
		ShowData();
		break;
	case R.id.crad_tag_addbut:
		// Empty input shows an error message and adds nothing.
		if(crad_tag_addedit.getText().toString().equalsIgnoreCase("")){
			VeltatraConfig.showMsg("输入有误");
			break;
		}
		
		AdddataShow(crad_tag_addedit.getText().toString());
		crad_tag_addedit.setText("");
		break;

	default:
		break;
	}
		
	}
	/**
	 * 把标签放入第一个空闲的位置
	 */
	public void AdddataShow(String tag){
		// The first GONE view takes the tag. Because ShowData fills views in order, that is the
		// slot right after the last tag. When all three are visible, the limit message is shown
		// and the list is left unchanged.
		if(crad_tag_text1.getVisibility()==View.GONE){
			crad_tag_text1.setText(tag);
			tagslist.add(tag);
			crad_tag_text1.setVisibility(View.VISIBLE);
		}else if (crad_tag_text2.getVisibility()==View.GONE) {
			crad_tag_text2.setText(tag);
			tagslist.add(tag);
			crad_tag_text2.setVisibility(View.VISIBLE);
		}else if (crad_tag_text3.getVisibility()==View.GONE) {
			crad_tag_text3.setText(tag);
			tagslist.add(tag);
			crad_tag_text3.setVisibility(View.VISIBLE);
		}else {
			VeltatraConfig.showMsg("您的标签已达上限");
		}
		
	}
	/**
	 * 初始状态
	 */
	void ShowData(){
		// Hides all three views first, so views past the end of the list stay hidden. Tags beyond
		// the third are never shown.
		crad_tag_text1.setVisibility(View.GONE);
		crad_tag_text2.setVisibility(View.GONE);
		crad_tag_text3.setVisibility(View.GONE);
		for (int i = 0; i < tagslist.size(); i++) {
			if(i==0){
				crad_tag_text1.setText(tagslist.get(i));
				crad_tag_text1.setVisibility(View.VISIBLE);
			}
			if(i==1){
				crad_tag_text2.setText(tagslist.get(i));
				crad_tag_text2.setVisibility(View.VISIBLE);
			}
			if (i==2) {
				crad_tag_text3.setText(tagslist.get(i));
				crad_tag_text3.setVisibility(View.VISIBLE);
			}
		}
	}

}
