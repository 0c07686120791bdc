/*
 * Assembles an input row inside this RelativeLayout from an inflated layout holding a left icon,
 * text field, description label, right icon and code button. The constructor first copies the
 * styled attributes into locals, then calls init to inflate and find the views, and only after
 * that applies the copied values, so init has to come before any use of a view field. If no right
 * drawable is set, the row serves as code entry with the code button shown and a six-digit numeric
 * limit. The setters below adjust the child views later, and code button taps reach callers
 * through OnGetCodeClickListener.
 */
package com.priretec.xj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priretec.xj.R;

/**
 * 功能 自定义EditText
 */
public class ZZCustomEditText extends RelativeLayout {
    private Context             context;
    private View edit_bg;
    private ImageView           imageView;
    private EditText            editText;
    private  FrameLayout flRight;
    private ImageView           imageViewRight;
    private TextView            tvDesc;
    private TextView getCode;
    private CountDownTimer countTimer;
    private boolean isgetcode;
    public ZZCustomEditText (Context context) {
        this(context, null);
    }

    public ZZCustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZZCustomEditText(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Values are fetched by index in the CustomEditText styleable and the array is recycled
        // before init, hence the locals.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        // An integer read that later goes to setTextSize, where it counts as scaled pixels.
        int textSize = a.getInt(6, 15);//文本大小
        int textColor = a.getColor(3, Color.BLACK);//文本颜色
        int hintColor = a.getColor(5, Color.GRAY);//hint颜色
        // Defaults to 16sp converted to pixels, since setTextSize below is called with the pixel
        // unit.
        int descTextSize = a.getDimensionPixelSize(9, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));//提示文本大小
        int descTextColor = a.getColor(8, Color.BLACK);//提示文本颜色
        String descText = a.getString(7);//提示文本
        String hntText = a.getString(4);//hint文本
        boolean isShowDesc = a.getBoolean(10,true);
        boolean isShowIcon = a.getBoolean(2,false);
        Drawable drawableIcon = a.getDrawable(1);
        Drawable drawableRight = a.getDrawable(0);
        a.recycle();
        init();
        imageView.setVisibility(isShowIcon ? VISIBLE : GONE);//是否显示icon默认为GONE
        if (drawableIcon != null) {
            imageView.setImageDrawable(drawableIcon);
        }
        // A right drawable makes the icon visible now, yet the text watcher from init will hide it
        // each time the field is emptied.
        if (drawableRight != null){
            imageViewRight.setVisibility(VISIBLE);
            imageViewRight.setImageDrawable(drawableRight);
        }else {
            // With no right drawable the code button appears, the keyboard becomes numeric, and a
            // LengthFilter allows at most 6 characters.
            getCode.setVisibility(VISIBLE);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
        }
        tvDesc.setVisibility(isShowDesc ? VISIBLE : GONE);//是否显示提示文字
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, descTextSize);
        tvDesc.setTextColor(descTextColor);
        tvDesc.setText(descText);
        editText.setHint(hntText);
        editText.setHintTextColor(hintColor);
        editText.setTextSize(textSize);
        editText.setTextColor(textColor);
        editText.setCursorVisible(true);
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The layout is inflated with no parent, set to match_parent and added as a child; the ids
        // looked up next must be present in it, or later calls on those views fail.
        View view = layoutInflater.inflate(R.layout.view_custom_edit_text2, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        addView(view);
        imageView = (ImageView) view.findViewById(R.id.iv_image);
        editText = (EditText) view.findViewById(R.id.et_content);
        tvDesc = (TextView) view.findViewById(R.id.tv_des);
        imageViewRight = view.findViewById(R.id.iv_image_right);
        flRight = view.findViewById(R.id.fl_right);
        getCode = view.findViewById(R.id.getCode);
        imageView.setVisibility(GONE);
        tvDesc.setVisibility(VISIBLE);
        edit_bg = view.findViewById(R.id.edit_bg);
        // Starts invisible, keeping its space, until the field has text.
        imageViewRight.setVisibility(INVISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every edit, setText included, so the right icon is shown exactly when
                // the field is non-empty.
                if (editText.getText().toString().length() == 0){
                    imageViewRight.setVisibility(INVISIBLE);
                }else {
                    imageViewRight.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered a tap does nothing.
                if(listener != null){
                    listener.onGetCodeClickListener();
                }

            }


        });
    }

    public void setImageIcon(int resId){
        imageView.setImageResource(resId);
        imageView.setVisibility(VISIBLE);
    }

    public void setHintText(int resId) {
        editText.setHint(resId);
    }

    public void setHintText(String hintText) {
        editText.setHint(hintText);
    }

    public void setContent(String content){
        editText.setText(content);
    }

    public void setInputType(int inputType){
        editText.setInputType(inputType);
        // Keeps the cursor at the end of the existing text once the type is changed.
        editText.setSelection(editText.getText().length());
    }

    public void clearText(){
        editText.getText().clear();
    }
    public String getEditTextString(){
        return editText.getText().toString();
    }
    public void setEditTextString(String editTextString){
        editText.setText(editTextString);
        // The selection uses the argument's length, so passing null throws.
        editText.setSelection(editTextString.length());
    }
    public void setDesc(String desc) {
        tvDesc.setText(desc);
        // Showing the label here overrides a hidden description attribute.
        tvDesc.setVisibility(VISIBLE);
    }

    public void setDesc(int desc) {
        // Expects a string resource id.
        tvDesc.setText(desc);
        tvDesc.setVisibility(VISIBLE);
    }
    public EditText getEditText(){
        return editText;
    }
    public void setRightClickListener(OnClickListener listener){
        // Bound to the frame around the right icon, so its whole area takes the tap.
        flRight.setOnClickListener(listener);
    }
    public void setRightImageSelected(boolean isSelectedRight){
        imageViewRight.setSelected(isSelectedRight);
    }
    public boolean isImageSelected(){
        return imageViewRight.isSelected();
    }
    public void setViewSelected(boolean selected){
        imageView.setSelected(selected);
        // ViewGroup.setSelected hands the state to all children, so the entire row shows as
        // selected.
        setSelected(selected);
    }
    public void setText(String text){
        editText.setText(text);
    }
    public void setImageSrc(int resid){
        imageView.setImageResource(resid);
    }
    public void setGetCodeDesc(String desc){
        getCode.setText(desc);
    }
    /**
     * Callback fired by the code button once registered with setOnGetCodeClickListener.
     */
    public interface OnGetCodeClickListener {
        void onGetCodeClickListener();
    }
    private ZZCustomEditText.OnGetCodeClickListener listener;
    public void setOnGetCodeClickListener(ZZCustomEditText.OnGetCodeClickListener listener) {
        this.listener = listener;
    }



}
