/*
 * Crash screen for CustomActivityOnCrash: it reads the crash Intent to decide what the restart
 * button does, logs the full error details, and either wires up a details dialog or hides the
 * details button. The dialog lets the user close it or share the details as plain text through a
 * chooser.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.socks.library.KLog;
import com.priretec.xj.R;

public class ErrorActivity extends BaseActivity {

    Toolbar toolbar;

    TextView tv_tool_title;

    @Override
    protected int inflateView() {
        return R.layout.activity_error;
    }

    @Override
    protected void initView() {
        // getSupportActionBar returns this toolbar only after setSupportActionBar, so that call
        // has to come before the three display settings.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    @Override
    protected void initData() {
        Button restartButton = (Button) findViewById(R.id.error_activity_restart_button);
        // A non-null class means the crash library was set to restart a given activity; the button
        // then finishes this screen and starts that one, and otherwise it only closes this screen.
        final Class<? extends Activity> restartActivityClass = CustomActivityOnCrash.getRestartActivityClassFromIntent(getIntent());
        if (restartActivityClass != null) {
            restartButton.setText(R.string.error_activity_restart_app);
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(ErrorActivity.this, restartActivityClass);
                    ErrorActivity.this.finish();
                    ErrorActivity.this.startActivity(intent);
                }
            });
        } else {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ErrorActivity.this.finish();
                }
            });
        }
        // The details are logged on every launch of this screen, whether or not the details button
        // is shown.
        KLog.e(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()));
        Button moreInfoButton = (Button) findViewById(R.id.error_activity_more_info_button);
        if (CustomActivityOnCrash.isShowErrorDetailsFromIntent(getIntent())) {
            moreInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // show() creates the dialog's views, so the message TextView can only be found
                    // after it; the cast result is used to resize the message text.
                    final TextView textView = (TextView) new AlertDialog.Builder(ErrorActivity.this)
                            .setTitle(R.string.error_activity_error_details_title)
                            .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(ErrorActivity.this, getIntent()))
                            .setPositiveButton(R.string.error_activity_error_details_close, null)
                            .setNegativeButton(R.string.error_activity_error_details_send, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // Starting the chooser is wrapped because startActivity
                                        // may throw, for example when no activity can handle the
                                        // Intent, and the user then sees a short unknown-error
                                        // toast.
                                        ErrorActivity.this.startActivity(Intent.createChooser(
                                                new Intent(Intent.ACTION_SEND)
                                                        .setType("text/plain")
                                                        .putExtra(Intent.EXTRA_TEXT, CustomActivityOnCrash.getAllErrorDetailsFromIntent(ErrorActivity.this, getIntent())),
                                                ErrorActivity.this.getString(R.string.error_activity_error_details_send)));
                                    } catch (Exception e) {
                                        Toast.makeText(ErrorActivity.this, R.string.unknown_error, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .show()
                            .findViewById(android.R.id.message);
                    // getDimension already returns pixels for the current display, so the size is
                    // set in COMPLEX_UNIT_PX to avoid scaling it a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            ErrorActivity.this.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
            });
        } else {
            // When details are not to be shown, the button is removed from the layout rather than
            // left without an action.
            moreInfoButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void trackingScreen() {

    }
}
