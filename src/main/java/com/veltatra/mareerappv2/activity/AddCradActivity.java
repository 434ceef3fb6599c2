/*
 * Lets the user add a bank card or edit an existing one; the launching intent's "a" extra picks
 * the mode, and in edit mode the card id, number, bank and branch come from intent extras. Tapping
 * a row fills static fields on MarAppllication (hint, title, input type, current text) and opens
 * MarEditTextActivity. onActivityResult reads the edited text back from that same shared static
 * and stores it in bankentity and the matching label. The confirm icon sends bankentity's fields
 * through VeltatraHttpManger, calling HttpEditorBank in edit mode or HttpUserBank in add mode, and
 * closes the screen on success.
 */
package com.veltatra.mareerappv2.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.application.VeltatraAppllication;
import com.veltatra.mareerappv2.config.VeltatraConfig;
import com.veltatra.mareerappv2.entity.BankEditEntity;
import com.veltatra.mareerappv2.entity.BankEditEntity1;
import com.veltatra.mareerappv2.entity.BankEntity;
import com.veltatra.mareerappv2.http.request.OnHttpResponseListener;
import com.veltatra.mareerappv2.util.JsonObjectUtil;

import java.util.HashMap;

import net.sf.json.JSONObject;

public class AddCradActivity extends VeltatraBaseActivity implements View.OnClickListener {

	BankEditEntity bank;
	BankEditEntity1 bank1;
	/**
	 * The working record: created in initialize, filled in initView and onActivityResult, and read
	 * by onClick when a request is built. It is replaced by the server's object after a successful
	 * edit.
	 */
	BankEntity bankentity;
	private ImageView activity_crad_true;
	/**
	 * The labels that show the entered values.
	 */
	public TextView activity_crad_name;
	public TextView activity_crad_id;
	public TextView activity_crad_bank;
	public TextView activity_bank_placename;
	private RelativeLayout rl_card_name;
	private RelativeLayout rl_card_id;
	private RelativeLayout rl_banktype;
	private RelativeLayout rl_bankplacename;

	/**
	 * Request codes passed to startActivityForResult so that onActivityResult can tell which of
	 * the four rows the returned text belongs to.
	 */
	public static final int NAME_CODE_USER = 208;
	public static final int ID_CODE_BANK = 209;
	public static final int NAME_CODE_BANK = 210;
	public static final int PLACENAME_CODE_BANK = 211;
	/**
	 * These fields are static, so all instances of this screen share them, and initView overwrites
	 * them from each launching intent. Each is null when the intent lacks that extra.
	 */
	public static String bankId;
	public static String userName;
	public static String bankNumber;
	public static String bankName;
	public static String bankBranch;
	public static String mode;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_addcard;
	}

	@Override
	protected void initialize() {
		bankentity = new BankEntity();
	}

	@Override
	protected void initView() {

		activity_crad_true = (ImageView) findViewById(R.id.activity_crad_true);
		activity_crad_true.setOnClickListener(this);

		activity_crad_name = (TextView) findViewById(R.id.activity_crad_name);
		activity_crad_id = (TextView) findViewById(R.id.activity_crad_id);
		activity_crad_bank = (TextView) findViewById(R.id.activity_crad_bank);
		activity_bank_placename = (TextView) findViewById(R.id.activity_bank_placename);

		rl_card_name = (RelativeLayout) findViewById(R.id.rl_card_name);
		rl_card_id = (RelativeLayout) findViewById(R.id.rl_card_id);
		rl_card_id.setOnClickListener(this);
		rl_banktype = (RelativeLayout) findViewById(R.id.rl_banktype);
		rl_banktype.setOnClickListener(this);
		rl_bankplacename = (RelativeLayout) findViewById(R.id.rl_bankplacename);
		rl_bankplacename.setOnClickListener(this);

		Intent intent = getIntent();
		bankId = intent.getStringExtra("_id");
		userName = intent.getStringExtra("userName");
		bankNumber = intent.getStringExtra("bankNumber");
		bankName = intent.getStringExtra("bankName");
		bankBranch = intent.getStringExtra("bankBranch");
		mode = intent.getStringExtra("a");

		// The "a" extra selects add mode and "b" selects edit mode; mode must be non-null here,
		// and every later branch in onClick depends on the same flag.
		if (mode.equals("a")) {
			// Add mode blanks all four labels; the name label is filled again from stored data at
			// the end of initView.
			activity_crad_name.setText("");
			activity_crad_id.setText("");
			activity_crad_bank.setText("");
			activity_bank_placename.setText("");
		} else if (mode.equals("b")) {
			// Edit mode copies the extras into both the record and the labels, so confirming
			// without any edits resends the original values.
			bankentity.set_id(bankId);
			bankentity.setBankNumber(bankNumber);
			activity_crad_id.setText(bankNumber);

			bankentity.setBankName(bankName);
			activity_crad_bank.setText(bankName);

			bankentity.setBankBranch(bankBranch);
			activity_bank_placename.setText(bankBranch);

		}

		// In both modes the holder name comes from the JSON stored under KEY_DATA_CARD, not from
		// the intent, so the userName extra only feeds the null check in the name row.
		String str = com.veltatra.mareerappv2.util.SharedPreferencesUtil.get(
				this, "KEY_DATA_CARD");
		JSONObject jobj = JSONObject.fromObject(str);
		String name = JsonObjectUtil.getString(jobj, "name");
		bankentity.setUserName(name);
		activity_crad_name.setText(name);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_crad_true: {

			// Edit mode sends the record id plus all four fields without a completeness check.
			// Errors and disconnects leave the screen open and show nothing.
			if (mode.equals("b")) {
				java.util.Map<String, String> params = new HashMap<String, String>();
				params.put("_id", bankentity.get_id());
				params.put("userName", bankentity.getUserName());
				params.put("bankNumber", bankentity.getBankNumber());
				params.put("bankName", bankentity.getBankName());
				params.put("bankBranch", bankentity.getBankBranch());
				com.veltatra.mareerappv2.http.request.VeltatraHttpManger.GetLoad().HttpEditorBank(
						params,
						new OnHttpResponseListener() {
							@Override
							public void onSucces(Object obj) {
								// The listener result is cast to BankEntity, so the edit call must
								// deliver that type. finish then closes the screen.
								bankentity = (BankEntity) obj;
								VeltatraConfig.showMsg("修改银行卡成功");
								finish();
							}

							@Override
							public void onNetDisconnect() {
							}

							@Override
							public void onError(String msg) {
							}
						});

			} else {
				// Add mode needs all four fields to be non-null. An empty string still counts as
				// filled, so only a field that was never returned from an editor blocks the
				// request.
				if (bankentity.getUserName() != null
						&& bankentity.getBankNumber() != null
						&& bankentity.getBankBranch() != null
						&& bankentity.getBankName() != null) {

					java.util.Map<String, String> params = new HashMap<String, String>();
					params.put("userName", bankentity.getUserName());
					params.put("bankNumber", bankentity.getBankNumber());
					params.put("bankName", bankentity.getBankName());
					params.put("bankBranch", bankentity.getBankBranch());
					com.veltatra.mareerappv2.http.request.VeltatraHttpManger.GetLoad().HttpUserBank(
							params,
							new OnHttpResponseListener() {
								@Override
								public void onSucces(Object obj) {
									VeltatraConfig.showMsg("添加银行卡成功");
									finish();
								}

								@Override
								public void onNetDisconnect() {
								}

								@Override
								public void onError(String msg) {
								}
							});

				} else {
					// Shown when any field is still null; no request is sent and the screen stays
					// open.
					VeltatraConfig.showMsg("请填写完整信息");

				}
			}

		}
			break;
		case R.id.rl_card_name: {
			MarAppllication.Editexthint = "请输入开户名";
			MarAppllication.textteltie = "开户名";
			MarAppllication.EditextString = bankentity.getUserName();
			MarAppllication.EditextInputType = InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PERSON_NAME;

			if (userName != null) {
				MarAppllication.EditextString = bankentity.getUserName();
			}
			startActivityForResult(new Intent(this, MarEditTextActivity.class),
					NAME_CODE_USER

			);
		}
			break;
		case R.id.rl_card_id: {
			MarAppllication.Editexthint = "请输入银行卡卡号";
			// The card number editor is capped at 18 characters. The editor lifts the cap again
			// when it closes.
			MarAppllication.EditextmaxLength = 18;
			MarAppllication.textteltie = "银行卡卡号";
			MarAppllication.EditextString = bankentity.getBankNumber();
			// The validator installed here returns true for any input, so it accepts every entered
			// number.
			MarAppllication.editextlister = new VeltatraAppllication.EditextLister() {
				@Override
				public boolean funtion(Object obj) {
					return true;
				}
			};
			MarAppllication.EditextInputType = InputType.TYPE_CLASS_NUMBER;

			if (bankNumber != null) {
				MarAppllication.EditextString = bankentity.getBankNumber();
			}
			startActivityForResult(new Intent(this, MarEditTextActivity.class),
					ID_CODE_BANK);

		}
			break;
		case R.id.rl_banktype: {
			MarAppllication.Editexthint = "请输入开户行";
			MarAppllication.textteltie = "开户行";
			MarAppllication.EditextString = bankentity.getBankName();
			MarAppllication.EditextInputType = InputType.TYPE_CLASS_TEXT;

			if (bankName != null) {
				MarAppllication.EditextString = bankentity.getBankName();
			}
			startActivityForResult(new Intent(this, MarEditTextActivity.class),
					NAME_CODE_BANK);
		}
			break;
		case R.id.rl_bankplacename: {
			MarAppllication.Editexthint = "请输入开户支行地址";
			MarAppllication.textteltie = "开户支行";
			MarAppllication.EditextString = bankentity.getBankBranch();
			MarAppllication.EditextInputType = InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
					| InputType.TYPE_CLASS_TEXT;

			if (bankBranch != null) {
				MarAppllication.EditextString = bankentity.getBankBranch();
			}
			startActivityForResult(new Intent(this, MarEditTextActivity.class),
					PLACENAME_CODE_BANK);
		}
			break;

		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestcode, int resutcode,
			Intent intant) {
		// A result counts only when the editor ends with MarEditTextActivity.REQUST_CODE as its
		// result code. The text comes back in the static MarAppllication.EditextString, not in the
		// Intent. For example, after the card-number editor closes with that code and holds 6222,
		// onActivityResult stores 6222 in bankentity and in the number label.
		if (requestcode == NAME_CODE_USER
				&& resutcode == MarEditTextActivity.REQUST_CODE) {
			bankentity.setUserName(MarAppllication.EditextString);
			activity_crad_name.setText(bankentity.getUserName());
		}

		if (requestcode == ID_CODE_BANK
				&& resutcode == MarEditTextActivity.REQUST_CODE) {
			bankentity.setBankNumber(MarAppllication.EditextString);
			activity_crad_id.setText(bankentity.getBankNumber());
		}

		if (requestcode == NAME_CODE_BANK
				&& resutcode == MarEditTextActivity.REQUST_CODE) {
			bankentity.setBankName(MarAppllication.EditextString);
			activity_crad_bank.setText(bankentity.getBankName());

		}
		if (requestcode == PLACENAME_CODE_BANK
				&& resutcode == MarEditTextActivity.REQUST_CODE) {
			bankentity.setBankBranch(MarAppllication.EditextString);
			activity_bank_placename.setText(bankentity.getBankBranch());

		}
		// Cleared after every return, matched or not; each row sets it again before it opens the
		// editor.
		MarAppllication.EditextString = "";
		super.onActivityResult(requestcode, resutcode, intant);
	}
}
