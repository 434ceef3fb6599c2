/*
 * A general text editor configured entirely through fields on the application object: max lines,
 * input type, min lines, max length, hint, initial text and title. A zero in any of the numeric
 * settings leaves the EditText default in place. On confirm, backview stores the text in
 * EditextString once an optional validator accepts it, then finishes with REQUST_CODE as the
 * result. Every way of leaving resets the settings to their defaults for the next use.
 */
package com.veltatra.mareerappv2.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.config.VeltatraConfig;

public class MarEditTextActivity extends VeltatraBaseActivity {
	public static int REQUST_CODE = 200;
	public static String REQUST_NAME = "editext_name";
	private EditText editText;
	private TextView textview;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_editext;
	}

	@Override
	protected void initialize() {
		editText = (EditText) findViewById(R.id.editText_text);
		textview = (TextView) findViewById(R.id.editext_teitle);

	}

	@Override
	protected void initView() {
		// Zero means unset for each numeric option. For example, an EditextmaxLength of 20
		// installs a length filter that stops input at 20 characters.
		if (MarAppllication.Editextmaxlies != 0) {
			editText.setMaxLines(MarAppllication.Editextmaxlies);
		}
		if (MarAppllication.EditextInputType != 0) {
			editText.setInputType(MarAppllication.EditextInputType);
		}
		if (MarAppllication.EditextminLines != 0) {
			editText.setMinLines(MarAppllication.EditextminLines);
		}
		if (MarAppllication.EditextmaxLength != 0) {
			editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					MarAppllication.EditextmaxLength) });
		}
		editText.setHint(MarAppllication.Editexthint);
		if (MarAppllication.EditextString != null
				&& !MarAppllication.EditextString.equals("")) {
			editText.setText(MarAppllication.EditextString);
		}
		textview.setText(MarAppllication.textteltie);

	}

	public void backview(View v) {
		// Empty text clears EditextString and shows a message, but the screen stays open.
		if (editText.getText().toString().equals("")) {
			MarAppllication.EditextString = "";
			VeltatraConfig.showMsg(getResources().getString(
					R.string.page_addedittext_text));
		} else {
			if (MarAppllication.editextlister != null) {
				// When the validator returns false, the screen stays open and nothing is stored.
				if (MarAppllication.editextlister.funtion(editText.getText()
						.toString())) {
					MarAppllication.EditextString = editText.getText()
							.toString();
					MarAppllication.editextlister = null;
					this.setResult(MarEditTextActivity.REQUST_CODE);
					onMarBack(v);
				}
			} else {
				MarAppllication.EditextString = editText.getText().toString();
				MarAppllication.editextlister = null;
				this.setResult(MarEditTextActivity.REQUST_CODE);
				onMarBack(v);
			}

		}

	}

	/**
	 * 恢复输入框的默认设置
	 */
	private void resetSettings() {
		// Min lines goes back to 1, and the other numbers go back to 0, which means unset.
		// EditextString is not touched here, so the text stored by backview is still there for the
		// caller.
		MarAppllication.editextlister = null;
		MarAppllication.Editexthint = "请输入内容";
		MarAppllication.textteltie = "标题";
		MarAppllication.Editextmaxlies = 0;
		MarAppllication.EditextmaxLength = 0;
		MarAppllication.EditextminLines = 1;
		MarAppllication.EditextInputType = 0;
	}

	@Override
	public void onMarBack(View v) {
		// The hardware back key reaches the no-argument version below, so both the button and the
		// key reset the settings before finishing.
		resetSettings();
		super.onMarBack(v);
	}

	/**
	 * 返回键离开时同样恢复默认设置
	 */
	@Override
	public void onMarBack() {
		resetSettings();
		super.onMarBack();
	}
}
