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
	private TextView crad_tag_textneo,crad_tag_texttwo,crad_tag_texttr;// 标签内容
	private Button    crad_tag_addbut;//添加按钮
	private Card cards;//当前
	private EditText  crad_tag_addedit;
	List<String> tagslist;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_label;
	}
	@Override
	protected void initialize() {
		tagslist=getData().getTags();
		crad_tag_textneo=(TextView) findViewById(R.id.crad_tag_text1);
		crad_tag_texttwo		=(TextView) findViewById(R.id.crad_tag_text2);
		crad_tag_texttr	=(TextView) findViewById(R.id.crad_tag_text3);
		crad_tag_addbut=(Button) findViewById(R.id.crad_tag_addbut);
		crad_tag_addedit=(EditText) findViewById(R.id.crad_tag_addedit);
		crad_tag_addbut.setOnClickListener(this);
		crad_tag_textneo.setOnClickListener(this);
		crad_tag_texttwo.setOnClickListener(this);
		crad_tag_texttr.setOnClickListener(this);
		ShowData();
	}
	/**
	 * 获取传入的数据
	 */
	public Card getData(){
		if(cards==null){
			String data=SharedPreferencesUtil.get(this, "KEY_DATA_CARD_EDTI");
			cards = new Gson().fromJson(data, Card.class);
		}
		return cards;
	}
	@Override
	protected void initView() {
		
	}
	@Override
	public void onMarBack() {
		MarAppllication.EditextString= new Gson().toJson(tagslist);
		this.setResult(0);
		super.onMarBack();
	}
	@Override
	public void onClick(View v) {
	switch (v.getId()) {
	case R.id.crad_tag_text1:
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
		if(crad_tag_textneo.getVisibility()==View.GONE){
			crad_tag_textneo.setText(tag);
			tagslist.add(tag);
			crad_tag_textneo.setVisibility(View.VISIBLE);
		}else if (crad_tag_texttwo.getVisibility()==View.GONE) {
			crad_tag_texttwo.setText(tag);
			tagslist.add(tag);
			crad_tag_texttwo.setVisibility(View.VISIBLE);
		}else if (crad_tag_texttr.getVisibility()==View.GONE) {
			crad_tag_texttr.setText(tag);
			tagslist.add(tag);
			crad_tag_texttr.setVisibility(View.VISIBLE);
		}else {
			VeltatraConfig.showMsg("您的标签已达上限");
		}
		
	}
	/**
	 * 初始状态
	 */
	void ShowData(){
		crad_tag_textneo.setVisibility(View.GONE);
		crad_tag_texttwo.setVisibility(View.GONE);
		crad_tag_texttr.setVisibility(View.GONE);
		for (int i = 0; i < tagslist.size(); i++) {
			if(i==0){
				crad_tag_textneo.setText(tagslist.get(i));
				crad_tag_textneo.setVisibility(View.VISIBLE);
			}
			if(i==1){
				crad_tag_texttwo.setText(tagslist.get(i));
				crad_tag_texttwo.setVisibility(View.VISIBLE);
			}
			if (i==2) {
				crad_tag_texttr.setText(tagslist.get(i));
				crad_tag_texttr.setVisibility(View.VISIBLE);
			}
		}
	}

}
