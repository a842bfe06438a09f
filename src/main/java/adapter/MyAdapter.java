/*
 * Binds a list of ArticleList items to RecyclerView rows: each row is inflated from news_item,
 * shows the item's title, and gets a PositionClickListener built from this adapter and the row's
 * position. The list is kept by reference, so the count and the titles are read from it live on
 * every bind.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.com.myapplication.R;

import java.util.List;

import utils.ArticleList;

/**
 * The news list: one row a title; a tap opens that article through PositionClickListener.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    final List<ArticleList> list;

    final Context context;

    public MyAdapter(List<ArticleList> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(list.get(position).getTitle());
        // The listener is set again on every bind because a holder is reused for other positions;
        // keeping the first one would open the wrong row.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_title);
        }
    }
}
