package com.talrirex.coincodexapp.activities.description;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;

import im.delight.android.webview.AdvancedWebView;

// The whole description of a coin or an exchange (extra "data", HTML), opened from their "about" line.
public class DescriptionActivity extends AppCompatPinCodeActivity {

    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;
    @BindView(R.id.webView)
    AdvancedWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);
        ButterKnife.bind(this);

        webView.loadDataWithBaseURL("", getIntent().getStringExtra("data"), "text/html", "UTF-8", "");
        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // it slides in from the bottom, so it leaves the same way
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    protected void onDestroy() {
        webView.onDestroy();
        super.onDestroy();
    }
}
