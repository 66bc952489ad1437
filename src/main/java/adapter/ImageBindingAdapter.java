package adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The binding adapters the app's layouts use.
 */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    /** Loads url into view; placeholder shows while loading, error when it fails or url is null. */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        Glide.with(view).load(url).placeholder(placeholder).error(error).into(view);
    }

    /** Marks the view selected while the bound state is on. */
    public static void applyState(View view, boolean on) {
        view.setSelected(on);
    }

    public static void setLeftIconSelected(ImageView view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setRightIconSelected(ImageView view, boolean selected) {
        view.setSelected(!selected);
    }
}
