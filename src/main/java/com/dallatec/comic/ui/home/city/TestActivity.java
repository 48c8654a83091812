/*
 * Screen with a button that, on each press, sets a custom text view to the next of five titles
 * wrapped in book-title brackets, cycling without end.
 */
package com.dallatec.comic.ui.home.city;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.widget.CTextView;

public class TestActivity extends BaseActivity {

    private CTextView cTextView;
    String[] titles = {"画皮师", "异网", "平淡娃娃", "妖神记", "醒悟对决"};
    private int index;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TestActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_test;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        cTextView = (CTextView) findViewById(R.id.cTextView);

        findViewById(R.id.btn_startText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cTextView.setText(String.format("《%s》", titles[index]));
                // Advances the index and wraps it after the last title. After the fifth press the
                // index reaches 5 and is reset to 0, so the next press shows the first title
                // again.
                index++;
                if (index > 4) {
                    index = 0;
                }

            }
        });
    }
}
