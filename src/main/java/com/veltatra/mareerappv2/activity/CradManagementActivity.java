/*
 * Shows the user's bank card, or an add row when there is none. A bank query runs in initialize
 * and again in onRestart, and the result goes into bank; with at least one item, the first item's
 * bank name and number are shown and the add row is hidden. Clicking the card opens
 * AddCradActivity to edit it, passing its fields as extras; clicking the add row opens the same
 * activity to add a card.
 */
package com.veltatra.mareerappv2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.entity.BankEditEntity;
import com.veltatra.mareerappv2.http.request.VeltatraHttpManger;
import com.veltatra.mareerappv2.http.request.OnHttpResponseListener;

public class CradManagementActivity extends VeltatraBaseActivity implements
		View.OnClickListener {
 /**
  * The latest query result; clicking crad_rl reads item 0 from it, and that row is made visible
  * only after a non-empty result.
  */
 BankEditEntity bank;
	
	private RelativeLayout crad_rl,rl_add_card;
	private Button delete_btn;
	private TextView card_bank_txt,card_id_txt,card_type_txt,attention_txt;
	private ImageView card_img;
	BankEditEntity bankEditEntity;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_cardmanagement;
	}

	@Override
	protected void initialize() {
		VeltatraHttpManger.GetLoad().HttpQueryBank(new OnHttpResponseListener() {
			
			@Override
			public void onSucces(Object object) {
				 bank =(BankEditEntity) object;
				 // Only the first item is ever displayed, even when the query returns several.
				 if (bank!=null&&bank.getItems().size()>0) {
					 card_bank_txt.setText(bank.getItems().get(0).getBankName());//所属银行卡
						card_id_txt.setText(bank.getItems().get(0).getBankNumber());//银行卡号
						crad_rl.setVisibility(View.VISIBLE);
						rl_add_card.setVisibility(View.GONE);
						attention_txt.setVisibility(View.VISIBLE);
				}else {
					crad_rl.setVisibility(View.GONE);
					rl_add_card.setVisibility(View.VISIBLE);
					attention_txt.setVisibility(View.GONE);
				}
				
			}

			// On a disconnect or an error the views keep whatever state they already had.
			@Override
			public void onNetDisconnect() {
				
			}
			
			@Override
			public void onError(String errorString) {
				
				
			}
		});
	}

	@Override
	protected void initView() {
		bankEditEntity = new BankEditEntity();
		
		crad_rl = (RelativeLayout) findViewById(R.id.crad_rl);
		crad_rl.setOnClickListener(this);
		rl_add_card = (RelativeLayout) findViewById(R.id.rl_add_card);
		rl_add_card.setOnClickListener(this);
		card_img = (ImageView) findViewById(R.id.card_img);
		card_bank_txt = (TextView) findViewById(R.id.card_bank_txt);
		card_id_txt = (TextView) findViewById(R.id.card_id_txt);
		attention_txt = (TextView) findViewById(R.id.attention_txt);
		
		
		
		
	
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.crad_rl:
			
			Intent intent = new Intent(CradManagementActivity.this,
					AddCradActivity.class);
			// Extra "a" tells AddCradActivity what to do: "b" means editing the card whose fields
			// follow, and "a", used below, means adding a new one.
			intent.putExtra("a", "b");
			intent.putExtra("_id", bank.getItems().get(0).get_id());
			System.out.println("ididididi+"+bank.getItems().get(0).get_id());
			intent.putExtra("userName", bank.getItems().get(0).getUserName());
			intent.putExtra("bankName", bank.getItems().get(0).getBankName());
			intent.putExtra("bankNumber", bank.getItems().get(0).getBankNumber());
			intent.putExtra("bankBranch", bank.getItems().get(0).getBankBranch());
			startActivity(intent);
			break;
		case R.id.rl_add_card:
			Intent intent2 = new Intent(CradManagementActivity.this,
					AddCradActivity.class);
			intent2.putExtra("a", "a");
			startActivity(intent2);
			break;
		default:
			break;
		}
	}
	/**
	 * The query is repeated here so that, after returning from AddCradActivity, the screen shows
	 * the card as the server now has it.
	 */
	protected void onRestart()
	{

		VeltatraHttpManger.GetLoad().HttpQueryBank(new OnHttpResponseListener() {
			
			@Override
			public void onSucces(Object object) {
				 bank =(BankEditEntity) object;
				 if (bank!=null&&bank.getItems().size()>0) {
					 card_bank_txt.setText(bank.getItems().get(0).getBankName());//所属银行卡
						card_id_txt.setText(bank.getItems().get(0).getBankNumber());//银行卡号
						crad_rl.setVisibility(View.VISIBLE);
						rl_add_card.setVisibility(View.GONE);
						attention_txt.setVisibility(View.VISIBLE);
				}else {
					crad_rl.setVisibility(View.GONE);
					rl_add_card.setVisibility(View.VISIBLE);
					attention_txt.setVisibility(View.GONE);
				}
				
			}

			@Override
			public void onNetDisconnect() {
				
			}
			
			@Override
			public void onError(String errorString) {
				
				
			}
		});
		
		
		super.onRestart();
	
	}
}
