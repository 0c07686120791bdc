/*
 * An input row built from an inflated layout: a left icon, an edit text, a description label, and
 * a right icon inside a clickable frame. The constructor reads styled XML attributes, calls init
 * to inflate the layout and find the children, then applies the attribute values to those
 * children. A text watcher shows the right icon only while the edit text has content. The public
 * methods pass values through to the child views, and some of them also make the affected view
 * visible.
 */
package com.priretec.xj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priretec.xj.R;

public class CustomEditText extends RelativeLayout {
    private Context context;
    private ImageView imageViewRight;
    private ImageView imageView;

    private View edit_bg;

    private EditText editText;
    private TextView tvDesc;
    private FrameLayout flRight;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes are read by index into the CustomEditText styleable array. All reads must
        // happen before the recycle call below.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        // Read as a plain int, not a dimension. setTextSize(float) later treats it as sp, with a
        // default of 15.
        int textSize = ta.getInt(6, 15);
        int textColor = ta.getColor(3, 0xff000000);
        int textHintColor = ta.getColor(5, 0xff888888);

        // The description size is read in pixels. The default of 16sp is converted with the
        // display metrics, so a scaled density of 2 gives 32 px, which is later applied with the
        // PX unit.
        int size = ta.getDimensionPixelSize(9, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        int descTextColor = ta.getColor(8, 0xff000000);

        String descText = ta.getString(7);
        String hintText = ta.getString(4);
        // By default the description is shown and the left icon is hidden.
        boolean isShowDesc = ta.getBoolean(10, true);
        boolean isShowIcon = ta.getBoolean(2, false);
        Drawable icon = ta.getDrawable(1);
        Drawable iconRight = ta.getDrawable(0);
        ta.recycle();
        // Must run before the lines below, because it assigns the child-view fields that they use.
        init();
        imageView.setVisibility(isShowIcon ? View.VISIBLE : GONE);
        // A null drawable leaves the image that the layout already declares.
        if (icon != null)
            imageView.setImageDrawable(icon);
        if (iconRight != null)
            imageViewRight.setImageDrawable(iconRight);

        tvDesc.setVisibility(isShowDesc ? VISIBLE : View.GONE);
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        tvDesc.setTextColor(descTextColor);
        tvDesc.setText(descText);
        editText.setHint(hintText);
        editText.setHintTextColor(textHintColor);
        editText.setTextSize(textSize);
        editText.setTextColor(textColor);
        editText.setCursorVisible(true);
    }

    private void init() {
        // Inflating with a null root drops the root's layout params from the XML. That is why
        // MATCH_PARENT params are set explicitly before addView.
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_edit_text, null);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(view);
        imageView = view.findViewById(R.id.iv_image);
        editText = view.findViewById(R.id.et_content);
        tvDesc = view.findViewById(R.id.tv_des);
        imageViewRight = view.findViewById(R.id.iv_image_right);
        flRight = view.findViewById(R.id.fl_right);
        // These are only starting states; the constructor then overrides both of them from the
        // attributes.
        imageView.setVisibility(View.GONE);
        tvDesc.setVisibility(VISIBLE);

        edit_bg = view.findViewById(R.id.edit_bg);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the right icon is only shown while there is text
                if (editText.getText().toString().length() == 0) {
                    // INVISIBLE keeps the icon's space, so the edit text does not shift when the
                    // icon appears. This runs only on text changes, so before the first edit the
                    // icon keeps its state from the layout.
                    imageViewRight.setVisibility(INVISIBLE);
                } else {
                    imageViewRight.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Also makes the left icon visible, even if the attribute hid it.
     */
    public void setImageIcon(int res) {
        imageView.setImageResource(res);
        imageView.setVisibility(VISIBLE);
    }

    public void setHintText(int res) {
        editText.setHint(res);
    }

    public void setHintText(String hintText) {
        editText.setHint(hintText);
    }

    public void setContent(String content) {
        editText.setText(content);
    }

    /**
     * After the input type changes, the cursor is placed after the last character of the current
     * text.
     */
    public void setInputType(int type) {
        editText.setInputType(type);
        editText.setSelection(editText.getText().length());

    }

    /**
     * 清除文字
     */
    public void clearText() {
        // Clearing the existing Editable fires the text watcher, which hides the right icon.
        editText.getText().clear();
    }

    /**
     * 获取文字
     */
    public String getEditTextString() {
        return editText.getText().toString();
    }


    public void setEditTextString(String str) {
        editText.setText(str);
        // str must not be null, because its length is read to place the cursor after the new text.
        editText.setSelection(str.length());
    }

    /**
     * Also shows the description, even if the attribute hid it; the same applies to the resource
     * overload.
     */
    public void setDesc(String desc) {
        tvDesc.setText(desc);
        tvDesc.setVisibility(VISIBLE);

    }

    public void setDesc(int desc) {
        tvDesc.setText(desc);
        tvDesc.setVisibility(VISIBLE);

    }


    public EditText getEditText() {
        return editText;
    }

    /**
     * Sets the click listener of the right-hand area.
     */
    public void setRightClickListener(OnClickListener listener) {
        // The listener goes on the frame around the right icon, so taps anywhere in that frame
        // reach it.
        flRight.setOnClickListener(listener);
    }

    public void setRightImageSelected(boolean selected) {
        // The selected state is separate from visibility; isImageSelected reads back the same
        // flag.
        imageViewRight.setSelected(selected);
    }

    public boolean isImageSelected() {
        return imageViewRight.isSelected();
    }

    public void setViewSelected(boolean selected) {
        // Marks both the left icon and this whole view as selected, so the selected-state
        // drawables of both update together.
        imageView.setSelected(selected);
        setSelected(selected);
    }

}
