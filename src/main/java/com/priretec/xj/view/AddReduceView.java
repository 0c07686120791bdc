/*
 * A quantity stepper made of a minus button, a count label and a plus button, inflated from a
 * layout into this horizontal container. Both click handlers share the count field and the
 * canEnable flag: each changes the count, updates the label and the visibility of the minus button
 * and label, then reports the new count to the optional listener. setNumber changes the count from
 * code without calling the listener. While the count is zero, the minus button and the label are
 * INVISIBLE, so they still keep their space in the row.
 */
package com.priretec.xj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priretec.xj.R;

/**
 * 数量加减
 */
public class AddReduceView extends LinearLayout {

    private Context mContext;
    private View mRootView;
    private ImageView reduceLoad;
    private TextView loadTv;
    private ImageView addLoad;
    /**
     * The minus handler stops at zero, but setNumber stores any value it is given.
     */
    private int number = 0;

    /**
     * 是否可以加减
     */
    private boolean canEnable = true;

    /**
     * May stay null; both click handlers check for null before calling it.
     */
    private OnAddReduceClickListener listener;


    public AddReduceView(Context context) {
        super(context);
        initView(context);

    }

    public AddReduceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public AddReduceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this view. Every
     * constructor calls this method because it assigns the child fields that all other methods
     * use.
     */
    private void initView(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.add_reduce_view, this);
        reduceLoad = mRootView.findViewById(R.id.reduceNumber);
        addLoad = mRootView.findViewById(R.id.addNumber);
        loadTv = mRootView.findViewById(R.id.numberTv);
        reduceLoad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!canEnable) return;
                // At zero the click is ignored completely, so the listener is not called.
                if (number == 0) return;
                number--;
                // Example: with a count of 1, a minus click gives 0, which hides the minus button
                // and the label; the label still receives the text "0" while it is hidden.
                if (number == 0) {
                    reduceLoad.setVisibility(INVISIBLE);
                    loadTv.setVisibility(INVISIBLE);
                }
                loadTv.setText(number + "");
                if (listener != null) {
                    listener.onAddReduceClickListener(number);
                }
            }
        });

        addLoad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!canEnable) return;
                number++;
                // This check is always true after an increment from zero or more. It re-shows the
                // minus button and the label that were hidden at zero.
                if (number > 0) {
                    reduceLoad.setVisibility(VISIBLE);
                    loadTv.setVisibility(VISIBLE);
                }
                loadTv.setText(number + "");

                if (listener != null) {
                    listener.onAddReduceClickListener(number);
                }
            }
        });
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces an EXACTLY width of whatever size the parent offered, so this row fills that
        // width even when it is declared as wrap_content.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setOnAddReduceClickListener(OnAddReduceClickListener listener) {
        this.listener = listener;
    }

    public interface OnAddReduceClickListener {
        void onAddReduceClickListener(int number);
    }

    /**
     * Unlike the clicks, this is not blocked by canEnable and does not call the listener. When the
     * value is zero, the label's text is left unchanged and only hidden.
     */
    public void setNumber(int number) {
        this.number = number;
        if (number == 0) {
            reduceLoad.setVisibility(INVISIBLE);
            loadTv.setVisibility(INVISIBLE);
        } else {
            reduceLoad.setVisibility(View.VISIBLE);
            loadTv.setVisibility(View.VISIBLE);
            loadTv.setText(number + "");
        }

    }

    public int getNumber() {
        return number;
    }

    /**
     * Only blocks the two click handlers; setNumber still works while this is false.
     */
    public void setCanEnable(boolean canEnable) {
        this.canEnable = canEnable;
    }

    public boolean getCanEnable() {
        return canEnable;
    }
}
