/*
 * Binds a list of image URLs into a RecyclerView and loads each one into its row's ImageView with
 * Glide. Tapping an image opens the entry at the same position in a second, parallel list of links
 * in a browser. The two lists are paired only by index, so links needs an entry for every image.
 * getItemCount counts only the image list.
 */
package com.ixneren.rewardsapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixneren.rewardsapp.R;

import java.util.ArrayList;

public class Ad_articles extends RecyclerView.Adapter<Ad_articles.CategoryViewHolder> {

Context context;
ArrayList<String> arrayList;
ArrayList<String> links;

public Ad_articles(Context context, ArrayList<String> arrayList, ArrayList<String> links) {
    this.context = context;
    this.arrayList = arrayList;
    this.links = links;
}

@NonNull
@Override
public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.articles_item, parent, false));
}

@Override
public void onBindViewHolder(@NonNull CategoryViewHolder holder, @SuppressLint("RecyclerView") int position) {
    Log.d("thiis", arrayList.get(0));

    // Glide fetches the URL at this position asynchronously; when a recycled holder is rebound,
    // the new load replaces any earlier one aimed at the same view.
    Glide.with(context).load(arrayList.get(position)).into(holder.category_icon);
    holder.category_icon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A position with no matching link throws IndexOutOfBoundsException on tap; with three
            // images and two links, for example, tapping the third image fails here.
            String link = links.get(position);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            context.startActivity(browserIntent);
        }
    });

}

@Override
public int getItemCount() {
    return arrayList.size();
}

public class CategoryViewHolder extends RecyclerView.ViewHolder {
    ImageView category_icon;

    public CategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        category_icon = itemView.findViewById(R.id.dialy_task_item);

    }
}

}
