/*
 * Lets the user switch Defence entries, grouped in a map, between type 0 and type 1, then returns
 * the edited map to the caller. onCreate reads the map from the launching intent's "ds" extra and
 * gives that same object to the adapter. Each child tap therefore edits the map in place and only
 * needs a redraw. The setting button sends the map back under the same key with RESULT_OK.
 */
package com.jaldano.wisetech.activity.alarm_host.setting.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.adapter.DenfenceExpandableListView;
import com.jaldano.wisetech.entry.bean.Defence;

import java.util.HashMap;
import java.util.List;

public class DenfenceListActivity extends BaseActivity {
    private ExpandableListView elv;
    private DenfenceExpandableListView mAdapter;
    private View tvSetting;
    private HashMap<Integer, List<Defence>> ds;
    private ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // Each group is looked up by using its group position as the map key, so the keys must
            // run 0, 1, 2… in the order the adapter shows the groups.
            Defence d = ds.get(groupPosition).get(childPosition);
            // Any type other than 0 becomes 0, so a type of 2 turns into 0, not 1.
            if (d.getType() == 0)
                d.setType(1);
            else
                d.setType(0);
            mAdapter.notifyDataSetChanged();
            // Returning true marks the tap as handled.
            return true;
        }
    };
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnBack) {
                finish();
            } else if (view == tvSetting) {
                Intent intent = new Intent();
                intent.putExtra("ds", ds);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_denfence_list);
        // Unchecked raw cast: the extra must hold a HashMap of Integer to List of Defence.
        ds = (HashMap) getIntent().getSerializableExtra("ds");
        elv = (ExpandableListView) findViewById(R.id.ev);
        tvSetting = findViewById(R.id.btn_setting);
        tvSetting.setOnClickListener(onClickListener);
        mAdapter = new DenfenceExpandableListView(this, ds);
        elv.setAdapter(mAdapter);
        elv.setOnChildClickListener(onChildClickListener);
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        // Back shares the click listener and finishes without setting a result.
        btnBack.setOnClickListener(onClickListener);
        tvTitle.setText(getMyText(R.string.fang_qu_lie_biao));
    }
}
