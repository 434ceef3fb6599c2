/*
 * Shows a single editing screen set up by an InputVo that arrives as JSON in the "params" extra,
 * and hands the edited InputVo back as JSON in the "value" extra with result code NATIVE_INPUT.
 * The base class calls initialize first, which parses the params, binds the views and attaches the
 * watchers, and then initView, which applies the type, example, title and initial value and opens
 * the keyboard. The type string picks the keyboard and layout, and the "price" type adds a unit
 * field whose text is saved into unitValue. Two text watchers compare the current text with the
 * original values and show the confirm button only when something differs.
 */
package com.veltatra.mareerappv2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.config.ResultCodeConfig;
import com.veltatra.mareerappv2.util.AppUtil;
import com.veltatra.mareerappv2.vo.input.InputVo;

public class InputActivity extends VeltatraBaseActivity implements View.OnClickListener {
    private InputVo inputVo;
    private ImageView backBtn;
    private ImageView rightBtn;
    private TextView title;
    private TextView example;
    private EditText input;
    private TextView inputSeparator;
    private EditText inputUnit;
    private TextView inputUnitExample;
    /**
     * Holds the type from InputVo, or "default" when it is absent. It is compared with the TYPE_
     * constants in initView, onClick and both watchers.
     */
    private String type;

    private static final String TYPE_PHONE = "phone";
    private static final String TYPE_NUMBER = "number";
    private static final String TYPE_PRICE = "price";
    private static final String TYPE_TEXT = "text";
    private static final String TYPE_TEXT_MULTILINE = "textMultiLine";

    @Override
    protected int getLayoutId() {
        return R.layout.text_input;
    }

    @Override
    protected void initialize() {
        Bundle bundle = getIntent().getExtras();
        // Fails if the intent has no extras or no "params" entry. The entry's toString is taken as
        // the JSON text.
        String paramJson = bundle.get("params").toString();
        inputVo = new Gson().fromJson(paramJson, InputVo.class);
        // A null type becomes "default", which matches no constant, so initView sends it to the
        // multi-line branch. The substitution also keeps the later type.equals calls from being
        // made on null.
        type = inputVo.getType() != null ? inputVo.getType() : "default";

        backBtn = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        rightBtn = (ImageView) findViewById(R.id.right);
        example = (TextView) findViewById(R.id.example);
        inputUnitExample = (TextView) findViewById(R.id.input_unit_example);
        input = (EditText) findViewById(R.id.input);
        inputSeparator = (TextView) findViewById(R.id.input_separator);
        inputUnit = (EditText) findViewById(R.id.input_unit);

        backBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);

        // The watchers exist before initView fills the fields, so the setText calls there run them
        // too. A non-empty starting value therefore hides the confirm button, because the shown
        // text matches the original.
        addListener();
    }

    @Override
    protected void initView() {
        //示例文字
        if(inputVo.getExample() != null && !inputVo.getExample().equals("")) {
            example.setText(inputVo.getExample());
            example.setVisibility(View.VISIBLE);
        }

        // Sets the keyboard for each type. For example, "textMultiLine" gives a text keyboard that
        // allows new lines and shows at least 5 rows, and an unknown or missing type gets the same
        // setup through default.
        switch (type) {
            case TYPE_NUMBER:
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case TYPE_TEXT_MULTILINE:
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                input.setMinLines(5);
                break;
            case TYPE_TEXT:
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case TYPE_PHONE:
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
                break;
            case TYPE_PRICE:
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
                // Price also shows the separator, the unit field and its example text. A non-empty
                // saved unit is filled in as text; otherwise the unit hint is used.
                inputUnitExample.setVisibility(View.VISIBLE);
                inputSeparator.setVisibility(View.VISIBLE);
                inputUnit.setVisibility(View.VISIBLE);

                if(inputVo.getUnitValue() != null && !inputVo.getUnitValue().equals("")) {
                    inputUnit.setText(inputVo.getUnitValue());
                } else if(inputVo.getUnitHint() != null && !inputVo.getUnitHint().equals("")) {
                    inputUnit.setHint(inputVo.getUnitHint());
                }
                break;
            default:
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                input.setMinLines(5);
                break;
        }

        //标题
        if(inputVo.getTitle() != null && !inputVo.getTitle().equals("")) {
            title.setText(inputVo.getTitle());
        }

        // A non-empty value is shown with the cursor at its end, so "abc" puts the cursor at 3.
        // The hint is used only when there is no value.
        if(inputVo.getValue() != null && !inputVo.getValue().equals("")) {
            input.setText(inputVo.getValue());
            input.setSelection(inputVo.getValue().length());
        } else if(inputVo.getHint() != null && !inputVo.getHint().equals("")) {
            input.setHint(inputVo.getHint());
        }

        AppUtil.openKeyboard(input);
    }

    @Override
    public void onClick(View v) {
        // Back closes the keyboard and leaves without setting a result.
        if(v.getId() == R.id.back) {
            AppUtil.closeKeyboard(this, v);
            onBackPressed();
            finish();
        }

        if(v.getId() == R.id.right) {
            AppUtil.closeKeyboard(this, v);
            Intent intent = new Intent();

            // Only the price type reads the unit field back. For other types, unitValue keeps
            // whatever was passed in.
            if(type.equals(TYPE_PRICE)) {
                inputVo.setUnitValue(inputUnit.getText().toString());
            }

            inputVo.setValue(input.getText().toString());

            // The whole InputVo, including its callback name, goes back as JSON, and the caller
            // uses that callback to route the result.
            intent.putExtra("value", new Gson().toJson(inputVo));
            setResult(ResultCodeConfig.NATIVE_INPUT, intent);
            finish();
        }
    }

    public void addListener() {
        //监听重要节点文字是否被编辑
        input.addTextChangedListener(new TextWatcher() {
            // Captured once, when the watcher is created. It stays the original value because
            // setValue runs only on confirm.
            String value = (inputVo.getValue() != null) ? inputVo.getValue() : "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the confirm button when the text equals the original and, for price, the
                // unit field also equals the original unit; any difference shows it. For example,
                // with original "10" and unit "kg", typing "100" shows the button and deleting
                // back to "10" hides it again.
                if(value.equals(s.toString()) && (!type.equals(TYPE_PRICE) || inputUnit.getText().toString()
                        .equals(inputVo.getUnitValue() != null ? inputVo.getUnitValue() : ""))) {
                    rightBtn.setVisibility(View.INVISIBLE);
                } else {
                    rightBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //监听单位文字是否被编辑
        inputUnit.addTextChangedListener(new TextWatcher() {
            // The original unit, captured once, or "" when none was given.
            String unitValue = (inputVo.getUnitValue() != null) ? inputVo.getUnitValue() : "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the check above from the unit side: the button is hidden only when both
                // the unit and the main text match their originals.
                if(unitValue.equals(s.toString()) && input.getText().toString()
                        .equals(inputVo.getValue() != null ? inputVo.getValue() : "")) {
                    rightBtn.setVisibility(View.INVISIBLE);
                } else {
                    rightBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
