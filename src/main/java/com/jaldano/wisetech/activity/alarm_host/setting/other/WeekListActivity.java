/*
 * Shows a list of Week items whose type the user switches between 0 and 1 by tapping, then returns
 * the edited list to the caller. onCreate reads the list from the launching intent's "ws" extra
 * and gives that same list to the adapter. Each tap therefore edits it in place, and
 * notifyDataSetChanged only redraws the rows. The setting button sends the list back under "ws"
 * with RESULT_OK.
 */
package com.jaldano.wisetech.activity.alarm_host.setting.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.adapter.WeekListAdapter;
import com.jaldano.wisetech.entry.bean.Week;

import java.io.Serializable;
import java.util.List;

public class WeekListActivity extends BaseActivity {
    private ListView lv;
    private View btnSetting;
    private WeekListAdapter mAdapter;
    private List<Week> ws;
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Week weeks = ws.get(position);
            // Any type other than 0 becomes 0, so a type of 2 turns into 0, not 1.
            if (weeks.getType() == 0) {
                weeks.setType(1);
            } else {
                weeks.setType(0);
            }
            mAdapter.notifyDataSetChanged();
        }
    };
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnBack) {
                finish();
            } else if (view == btnSetting) {
                Intent intent = new Intent();
                // The List interface is not Serializable, so the cast is needed to pick the
                // Serializable putExtra overload. It only succeeds if the list object itself is
                // serializable.
                intent.putExtra("ws", (Serializable) ws);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_list);
        // Unchecked cast: the caller must put a serializable List of Week under "ws".
        ws = (List<Week>) getIntent().getSerializableExtra("ws");
        lv = (ListView) findViewById(R.id.lv);
        btnSetting= findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(onClickListener);
        mAdapter = new WeekListAdapter(this, ws);
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.xing_qi_lie_biao));
        // Back uses the same listener and finishes with no result set here.
        btnBack.setOnClickListener(onClickListener);
    }


}
