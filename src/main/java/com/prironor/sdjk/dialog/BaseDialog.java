/*
 * Builds dialogs through a chained Builder whose setters only record a content view and window
 * settings. Nothing reaches a dialog until create() constructs a BaseDialog, applies those
 * settings to its window and remembers it. show() calls create() only when no dialog exists yet,
 * then shows the remembered one; isShowing, dismiss and getDialog all act on that same dialog.
 * setContentView must run before findViewById, the id form of setOnClickListener, or create, since
 * each of them uses the inflated view.
 */
package com.prironor.sdjk.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.prironor.sdjk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog the builders of this package create. A Builder holds the content view and the window
 * settings until create() or show() builds the dialog.
 */
public class BaseDialog extends AppCompatDialog {

   public BaseDialog(Context context, @StyleRes int theme) {
      super(context, theme);
   }

   /** Called once the dialog is on screen. */
   public interface DialogCallback {
      void onShow(BaseDialog dialog);
   }

   /** Called once the dialog has been dismissed. */
   public interface OnDismissListener {
      void onDialogDismiss(BaseDialog dialog);
   }

   /**
    * B is the subclass's own type. Each setter casts this to B, so chained calls keep the
    * subclass's methods available. The cast is unchecked, so B must be the class that extends this
    * Builder.
    */
   public static class Builder<B extends Builder> implements View.OnClickListener {
      protected final Context context;
      /**
       * Bound to the main looper, so runnables passed to post and postDelayed run on the UI thread
       * whichever thread posts them.
       */
      private final Handler handler = new Handler(Looper.getMainLooper());
      private final List<DialogCallback> showListeners = new ArrayList<>();
      /**
       * Null until create() runs. Each later create() replaces it with the new dialog.
       */
      private BaseDialog dialog;
      private View contentView;
      private int themeId = R.style.BaseDialogTheme;
      /**
       * 0 keeps the theme's window animation; create() overrides it only when this is nonzero.
       */
      private int animStyle;
      /**
       * -1 keeps the window's own gravity. For example, setGravity(Gravity.CENTER) makes create()
       * write CENTER, while the default leaves gravity untouched.
       */
      private int gravity = -1;
      private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
      private boolean backgroundDimEnabled = true;
      private boolean cancelable = true;
      private boolean canceledOnTouchOutside = true;

      public Builder(Context context) {
         this.context = context;
      }

      public Context getContext() {
         return context;
      }

      public Resources getResources() {
         return context.getResources();
      }

      public <S> S getSystemService(Class<S> serviceClass) {
         return context.getSystemService(serviceClass);
      }

      public B setContentView(@LayoutRes int layoutId) {
         // The throwaway FrameLayout lets the layout's root attributes become layout params
         // without attaching the view anywhere. Calling this again replaces contentView, so views
         // found earlier stay tied to the old view.
         contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
         return (B) this;
      }

      public B setTheme(@StyleRes int themeId) {
         this.themeId = themeId;
         return (B) this;
      }

      public B setAnimStyle(@StyleRes int animStyle) {
         this.animStyle = animStyle;
         return (B) this;
      }

      public B setGravity(int gravity) {
         this.gravity = gravity;
         return (B) this;
      }

      public B setWidth(int width) {
         this.width = width;
         return (B) this;
      }

      public B setBackgroundDimEnabled(boolean enabled) {
         this.backgroundDimEnabled = enabled;
         return (B) this;
      }

      public B setCancelable(boolean cancelable) {
         this.cancelable = cancelable;
         return (B) this;
      }

      public B setCanceledOnTouchOutside(boolean cancel) {
         this.canceledOnTouchOutside = cancel;
         return (B) this;
      }

      public B addOnShowListener(DialogCallback listener) {
         showListeners.add(listener);
         return (B) this;
      }

      /** The given views report their clicks to onClick. */
      public B setOnClickListener(View... views) {
         for (View view : views) {
            // Each view's previous click listener is replaced by this builder. onClick does
            // nothing here, so a subclass must override it to react.
            view.setOnClickListener(this);
         }
         return (B) this;
      }

      /** The views with the given ids report their clicks to onClick. */
      public B setOnClickListener(@IdRes int... ids) {
         for (int id : ids) {
            // Needs setContentView first. An id missing from the content makes findViewById return
            // null, and this line then throws NullPointerException.
            findViewById(id).setOnClickListener(this);
         }
         return (B) this;
      }

      public <V extends View> V findViewById(@IdRes int id) {
         return contentView.findViewById(id);
      }

      @Override
      public void onClick(View view) {
      }

      /**
       * Each call builds a fresh dialog from the current settings and overwrites the stored one
       * without dismissing it.
       */
      public BaseDialog create() {
         BaseDialog dialog = new BaseDialog(context, themeId);
         dialog.setContentView(contentView);
         dialog.setCancelable(cancelable);
         dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
         Window window = dialog.getWindow();
         if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            // Height is always WRAP_CONTENT; only the width can be configured.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (gravity != -1) {
               params.gravity = gravity;
            }
            if (animStyle != 0) {
               params.windowAnimations = animStyle;
            }
            window.setAttributes(params);
            // With dimming left enabled, the theme's dim flag is kept as it is.
            if (!backgroundDimEnabled) {
               window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
         }
         // The lambda reads showListeners when the dialog appears, in the order they were added.
         // Listeners added after create() but before show() are therefore still called.
         dialog.setOnShowListener(d -> {
            for (DialogCallback listener : showListeners) {
               listener.onShow(dialog);
            }
         });
         this.dialog = dialog;
         return dialog;
      }

      public BaseDialog show() {
         // Once a dialog exists it is reused, even after dismissal. Settings changed later take
         // effect only if create() is called again.
         if (dialog == null) {
            create();
         }
         dialog.show();
         return dialog;
      }

      public BaseDialog getDialog() {
         return dialog;
      }

      public boolean isShowing() {
         return dialog != null && dialog.isShowing();
      }

      public void dismiss() {
         if (dialog != null) {
            dialog.dismiss();
         }
      }

      /**
       * Returns false when the main looper is quitting and the runnable was not queued.
       */
      public boolean post(Runnable action) {
         return handler.post(action);
      }

      public boolean postDelayed(Runnable action, long delayMillis) {
         return handler.postDelayed(action, delayMillis);
      }
   }
}
