package com.priretec.xj.testing;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.priretec.xj.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers for driving screens: picking in bottom sheets and the region sheet, answering the
 * picture picker, finding list rows, waiting for a screen to close.
 */
public final class Ui {

    private Ui() {
    }

    /** Waits until a showing dialog holds a row with this text, then taps it (or its clickable row). */
    public static void pick(final String text) {
        final View[] hit = new View[1];
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                hit[0] = inDialogs(text);
                return hit[0] != null;
            }
        });
        tap(clickable(hit[0]));
    }

    private static View clickable(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Taps the opener, then the sheet's row with this text. Screens ignore the opener until their options
     * have arrived, so it is tapped again while no dialog shows; those that open with what they have are
     * tapped once their requests have ended.
     */
    public static void pick(final View opener, String text) {
        Backend.waitRequests();
        final List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        tap(opener);
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                shadowOf(Looper.getMainLooper()).idle();
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && !(d instanceof ProgressDialog) && !before.contains(d)) {
                        return true;
                    }
                }
                opener.performClick();
                return false;
            }
        });
        pick(text);
    }

    /** Picks province, city, ... in the region sheet, each level as its list arrives. */
    public static void pickRegion(String... names) {
        for (final String name : names) {
            final int[] at = {-1};
            final ListView[] list = new ListView[1];
            Backend.waitFor(new Backend.Condition() {
                @Override
                public boolean met() {
                    View row = inDialogs(name);
                    list[0] = row == null || !(row.getParent() instanceof ListView) ? null : (ListView) row.getParent();
                    at[0] = list[0] == null ? -1 : list[0].getPositionForView(row);
                    return at[0] >= 0;
                }
            });
            list[0].performItemClick(list[0].getChildAt(at[0] - list[0].getFirstVisiblePosition()), at[0], at[0]);
        }
    }

    private static View inDialogs(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                View hit = find(dialogs.get(i).getWindow().getDecorView(), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The first shown TextView under root whose text is exactly this. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView hit = find(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows a row with this text and taps it (or its clickable row). */
    public static void tapRow(Activity activity, String text) {
        tap(clickable(shown(activity, text)));
    }

    /** The text view showing this text, once the screen shows it (scrolling its lists to find it). */
    private static View shown(final Activity activity, final String text) {
        final View[] hit = new View[1];
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                hit[0] = find(activity.getWindow().getDecorView(), text);
                if (hit[0] == null) {
                    scroll(activity.getWindow().getDecorView());
                }
                return hit[0] != null;
            }
        });
        return hit[0];
    }

    /** Moves every list under root half a screen on, or back to its top once at its end. */
    private static void scroll(View root) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
            } else {
                list.scrollToPosition(0);
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                scroll(((ViewGroup) root).getChildAt(i));
            }
        }
    }

    /** The list row (a direct child of a RecyclerView) that shows this text, once the screen shows it. */
    public static View row(Activity activity, String text) {
        View v = shown(activity, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** What a test that takes pictures needs: this test's file roots, camera and storage granted. */
    public static void allowPictures() {
        forgetFileRoots();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Types a search once the screen's first list has arrived (arriving later, it would replace the results)
     * and lets the search's delay pass.
     */
    public static void search(Activity screen, String text) {
        Backend.waitRequests();
        ((EditText) screen.findViewById(R.id.et_search_content)).setText(text);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** Waits until the latest toast reads this text. */
    public static void waitForToast(final String text) {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits until the list holds this many rows, as the screen's answer arrives. */
    public static void waitForCount(final RecyclerView list, final int count) {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return list.getAdapter().getItemCount() == count;
            }
        });
    }

    /** Waits until the view reads this text, as the screen's answer arrives. */
    public static void waitText(final TextView view, final String text) {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return text.equals(view.getText().toString());
            }
        });
    }

    /** Waits until no loading dialog shows, i.e. the screen's requests have ended. */
    public static void waitLoaded() {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d instanceof ProgressDialog && d.isShowing()) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Robolectric gives each test new app dirs, while FileProvider keeps the roots it resolved in a
     * static cache: forget them, so the picture picker's camera file resolves in this test's dirs.
     */
    public static void forgetFileRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A small PNG in the app's cache dir, as a gallery or camera would hand one over. */
    public static File image(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3399ff);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Taps the add tile that follows the pictures already in the grid, and answers the picker with this picture. */
    public static void addPhoto(Activity activity, RecyclerView grid, String name) {
        tap(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.iv_pic));
        answerPicker(activity, image(name));
    }

    /** Answers the picture picker the activity started last with these files. */
    public static void answerPicker(Activity activity, File... files) {
        Intent data = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri(null, Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            }
            data.setClipData(clip);
        }
        shadowOf(activity).receiveResult(nextStarted(activity), Activity.RESULT_OK, data);
    }

    /** The Intent the activity started last, passing over Android's permission requests. */
    private static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /** The Intent the caller started last, checked to open the expected screen. */
    public static Intent next(Activity caller, Class<? extends Activity> screen) {
        Intent intent = nextStarted(caller);
        if (intent == null || intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to be started, got " + intent);
        }
        return intent;
    }

    /** Opens the screen the caller started last, with the caller's Intent. */
    public static <T extends Activity> T open(Activity caller, Class<T> screen) {
        return Robolectric.buildActivity(screen, next(caller, screen)).setup().get();
    }

    /** Hands the closed screen's result back to the caller that started it with this Intent. */
    public static void answer(Activity caller, Intent request, Activity screen) {
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Scrolls the list to its end and pulls up, as a user asks for the next page. */
    public static void pullUp(ViewGroup refreshLayout, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f, y = refreshLayout.getHeight() - 10;
        float[] ys = {y, y - 20, y - 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], x, ys[Math.min(i, 2)], 0);
            refreshLayout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * Taps a view that a user sees (shown, with room to draw its content; performClick alone would tap
     * a hidden one) and lets the main looper run (ButterKnife's clicks ignore a tap until then).
     */
    public static void tap(View view) {
        if (!seen(view)) {
            // a view added since the last frame is laid out in the next
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!seen(view)) {
            throw new AssertionError("a user can't see " + view);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean seen(View view) {
        return view.isShown() && view.getWidth() > view.getPaddingLeft() + view.getPaddingRight()
                && view.getHeight() > view.getPaddingTop() + view.getPaddingBottom();
    }

    public static void waitFinishing(final Activity activity) {
        try {
            Backend.waitFor(new Backend.Condition() {
                @Override
                public boolean met() {
                    return activity.isFinishing();
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("screen still open; last toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }
}
