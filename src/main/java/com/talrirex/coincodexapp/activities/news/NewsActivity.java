/*
 * Shows the news item passed in the intent extras and offers three actions. Back closes the
 * screen, "read more" opens WebActivity on the url extra with the author as its title, and share
 * offers the url as plain text through the system chooser. Each click handler reads the same
 * launching intent, so the extras stay the source for every action.
 */
package com.talrirex.coincodexapp.activities.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ShareCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.web.WebActivity;

// One news item from a list (extras title, author, about, url, url_image, date); "read more" opens the article.
public class NewsActivity extends AppCompatPinCodeActivity {

    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;
    @BindView(R.id.imageToolbarCopy)
    ImageView imageToolbarCopy;
    @BindView(R.id.imageNews)
    ImageView imageNews;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textAuthor)
    TextView textAuthor;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.textAbout)
    TextView textAbout;
    @BindView(R.id.buttonReadMore)
    Button buttonReadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);

        final Intent data = getIntent();
        // Each text view takes its extra as it is, and a missing extra leaves that text empty.
        textTitle.setText(data.getStringExtra("title"));
        textAuthor.setText(data.getStringExtra("author"));
        textDate.setText(data.getStringExtra("date"));
        textAbout.setText(data.getStringExtra("about"));
        Glide.with(this).load(data.getStringExtra("url_image")).into(imageNews);

        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        buttonReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewsActivity.this, WebActivity.class);
                // If a WebActivity is already in the task, the screens above it are closed and it
                // is brought forward instead of a new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The article screen's title is the author, not the headline.
                intent.putExtra("title", data.getStringExtra("author"));
                intent.putExtra("url", data.getStringExtra("url"));
                startActivity(intent);
            }
        });
        imageToolbarCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the url is shared, with "Share news" as the chooser title.
                ShareCompat.IntentBuilder.from(NewsActivity.this)
                        .setType("text/plain")
                        .setChooserTitle("Share news")
                        .setText(data.getStringExtra("url"))
                        .startChooser();
            }
        });
    }
}
