/*
 * Opens the news detail screen for one row by reading that row's id from the adapter's list and
 * starting the detail activity with it under the key "id".
 */
package adapter;

import android.content.Intent;
import android.view.View;

import com.example.com.myapplication.NewsDetailActivity;

/**
 * 根据点击的位置去显示新闻详情页面
 */
public class PositionClickListener implements View.OnClickListener {

    /**
     * 点击了哪个位置
     */
    private final int position;

    /**
     * 强引用myAdapter
     */
    private final MyAdapter myAdapter;

    /**
     * The position is fixed when the listener is built, so it must still index the same item when
     * clicked; otherwise get fails or opens a different item.
     */
    public PositionClickListener(MyAdapter myAdapter, int position) {
        this.myAdapter = myAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        /*使用position(代表用户点击的是哪个item)，就可以拿到该用户点击的这个item的信息*/
        final Intent i = new Intent(myAdapter.context, NewsDetailActivity.class);
        i.putExtra("id", myAdapter.list.get(position).getId());
        // The activity is launched through the adapter's context.
        myAdapter.context.startActivity(i);
    }
}
