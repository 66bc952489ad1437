/*
 * Pages through a list of image URLs, one zoomable PhotoView per page, loading each image with
 * Glide while a progress wheel spins. The page view itself serves as the page key, which is why
 * isViewFromObject compares by identity and destroyItem removes the key as a view. setPrimaryItem
 * keeps the page the pager is currently showing in currentView.
 */
package com.prironor.sdjk.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.prironor.sdjk.R;
import com.prironor.sdjk.widget.ProgressWheel;

import java.util.ArrayList;

import app.log.LogUtil;

public class ImagesAdapter extends PagerAdapter {
   /**
    * context, imageUrls and inflater are public and assigned from outside. All three must be set
    * before the pager asks for a count or a page.
    */
   public Context context;
   public ArrayList<String> imageUrls;
   public LayoutInflater inflater;
   public View currentView;

   @Override
   @NonNull
   public View instantiateItem(@NonNull ViewGroup container, int position) {
      String item = this.imageUrls.get(position);
      View itemView = this.inflater.inflate(R.layout.item_photoview_layout, container, false);
      PhotoView photoView = (PhotoView)itemView.findViewById(R.id.photoView);
      ProgressWheel progressBar = (ProgressWheel)itemView.findViewById(R.id.progressBar);
      itemView.findViewById(R.id.tvProgress);
      progressBar.setVisibility(View.VISIBLE);
      // Both callbacks hide the wheel and return false, so Glide still applies the image, or its
      // own failure handling, to the PhotoView.
      Glide.with(this.context).load(item).listener(new RequestListener<Drawable>() {
         @Override
         public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            LogUtil.error("图片加载失败");
            return false;
         }

         @Override
         public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            return false;
         }
      }).into(photoView);
      // The pager leaves adding the page to the adapter, so the view must be added here before it
      // is returned as the key.
      container.addView(itemView);
      return itemView;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View)object);
   }

   @Override
   public int getCount() {
      return this.imageUrls.size();
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      return view == object;
   }

   @Override
   public void setPrimaryItem(ViewGroup container, int position, Object object) {
      super.setPrimaryItem(container, position, object);
      this.currentView = (View)object;
   }
}
