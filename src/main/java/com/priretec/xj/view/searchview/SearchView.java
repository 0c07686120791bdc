/*
 * A search bar that stores each new search term in a local SQLite table and, while the box has
 * text, lists stored terms containing it, newest first. Typing refreshes the list through
 * showHistory; the keyboard search or Enter key, or a tap on a history row, goes through search,
 * which records the term if it is new and then calls the search callback. The clear button empties
 * the table, and the back button only calls the back callback.
 */
package com.priretec.xj.view.searchview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priretec.xj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框：返回按钮+输入框，输入时下方列出匹配的搜索历史（本地SQLite保存），
 * 按软键盘搜索键或点历史记录即搜索并回调ICallBack
 */
public class SearchView extends LinearLayout {

    private EditText etSearch;
    private SearchListView listView;
    private TextView tvClear;
    private ArrayAdapter<String> historyAdapter;
    private RecordSQLiteOpenHelper helper;
    private ICallBack mCallBack;
    private bCallBack bCallBack;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        helper = new RecordSQLiteOpenHelper(context);
        LayoutInflater.from(context).inflate(R.layout.search_view, this);
        etSearch = (EditText) findViewById(R.id.search_edit);
        listView = (SearchListView) findViewById(R.id.search_history_list);
        tvClear = (TextView) findViewById(R.id.search_clear);
        // The adapter starts empty, and showHistory("") hides the list and the clear button until
        // text is typed.
        historyAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(historyAdapter);
        showHistory("");

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so spaces alone count as empty and hide the history.
                showHistory(s.toString().trim());
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    search(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String text = historyAdapter.getItem(position);
                // Setting the text also fires afterTextChanged, which refills the list with the
                // history matching the chosen term.
                etSearch.setText(text);
                etSearch.setSelection(text.length());
                search(text);
            }
        });
        tvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every row; the refresh then finds nothing and hides the list and the
                // clear button.
                helper.getWritableDatabase().delete(RecordSQLiteOpenHelper.TABLE, null, null);
                showHistory(etSearch.getText().toString().trim());
            }
        });
        findViewById(R.id.search_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bCallBack != null) {
                    bCallBack.BackAciton();
                }
            }
        });
    }

    /**
     * 搜索：新的关键字存入历史，再回调
     */
    private void search(String text) {
        // Empty text is neither stored nor reported.
        if (text.length() == 0) {
            return;
        }
        // The LIKE query also returns longer terms, so contains checks for an exact match: with
        // "phone case" stored, searching "phone" still adds a new row.
        if (!getQueryData(text).contains(text)) {
            ContentValues values = new ContentValues();
            values.put("name", text);
            helper.getWritableDatabase().insert(RecordSQLiteOpenHelper.TABLE, null, values);
        }
        if (mCallBack != null) {
            mCallBack.SearchAciton(text);
        }
    }

    /**
     * 输入框有内容时显示匹配的历史记录
     */
    private void showHistory(String text) {
        historyAdapter.clear();
        if (text.length() > 0) {
            historyAdapter.addAll(getQueryData(text));
        }
        // The clear button shows and hides together with the list.
        int visibility = historyAdapter.getCount() > 0 ? VISIBLE : GONE;
        listView.setVisibility(visibility);
        tvClear.setVisibility(visibility);
    }

    /**
     * 包含text的搜索历史，最近的在前；text为空时返回全部历史
     */
    public List<String> getQueryData(String text) {
        List<String> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(RecordSQLiteOpenHelper.TABLE, new String[]{"name"},
                "name like ?", new String[]{"%" + text + "%"}, null, null, "id desc");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    public void setOnClickSearch(ICallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void setOnClickBack(bCallBack bCallBack) {
        this.bCallBack = bCallBack;
    }

    /**
     * 搜索历史库
     */
    private static class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

        static final String TABLE = "records";

        RecordSQLiteOpenHelper(Context context) {
            // Database file search_history.db at version 1; onUpgrade does nothing, so raising the
            // version alone won't change the table.
            super(context, "search_history.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Each search term is one row, and id orders rows by insertion.
            db.execSQL("create table " + TABLE + " (id integer primary key autoincrement, name varchar(200))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
