package com.example.com.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Start screen: asks the site for its settings; VersionCallback saves them and opens the next
 * screen.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This screen does nothing else, so moving on depends entirely on VersionCallback.
        x.http().get(new RequestParams("http://news.example/api.php?m=Version"), new VersionCallback(this));
    }
}
