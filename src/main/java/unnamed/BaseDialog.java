/*
 * Builds title-less dialogs through a PopupHandle, which collects the content view, gravity,
 * cancel flags and dismiss listener. getDialog() creates a single BaseDialog on its first call,
 * links it back through the handle field and applies those stored settings. Settings changed after
 * that are pushed straight to the live dialog. The dialog's onStart forwards to the handle's
 * onStart, and clicks on every view registered with setOnClickListener or addClickListener reach
 * the handle's onClick, which subclasses override. setContentView must run before getDialog or
 * show, because getDialog reads the content view without a null check.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Title-less dialog of the app. Its listeners receive the dialog itself. Content is set up by a
 * {@link PopupHandle}, which builds the dialog on first use.
 */
public class BaseDialog extends Dialog {

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public PopupHandle<?> handle;

    public BaseDialog(Context context) {
        super(context);
        // A window feature must be requested before any content is added, so it is done here,
        // ahead of the setContentView that getDialog performs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        // Wraps the listener so it receives this BaseDialog instead of the platform
        // DialogInterface; a null listener clears the platform listener.
        super.setOnDismissListener(listener == null ? null : d -> listener.onDismiss(this));
    }

    public void setOnCancelListener(OnCancelListener listener) {
        super.setOnCancelListener(listener == null ? null : d -> listener.onCancel());
    }

    /** Puts content at the given gravity, full width, on a transparent window. */
    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            // Only an exact Gravity.BOTTOM gets full width; for example, BOTTOM combined with
            // CENTER_HORIZONTAL, or the default CENTER, wraps both width and height.
            window.setLayout(gravity == Gravity.BOTTOM ? WindowManager.LayoutParams.MATCH_PARENT
                    : WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // handle stays null for a BaseDialog constructed directly rather than through getDialog,
        // and then nothing is forwarded.
        if (handle != null) {
            handle.onStart();
        }
    }

    /**
     * Builder-like holder of a dialog's content: loads the layout, finds its views and routes the
     * clicks of registered views to {@link #onClick(View)}.
     */
    public static class PopupHandle<B> implements View.OnClickListener {
        private final Context context;
        private View contentView;
        private BaseDialog dialog;
        private OnDismissListener dismissListener;
        private boolean cancelable = true;
        private boolean cancelOnTouchOutside = true;
        private int gravity = Gravity.CENTER;

        public PopupHandle(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public void setContentView(int layoutId) {
            // The throwaway FrameLayout only lets the layout's root LayoutParams be resolved; with
            // attachToRoot false the inflated view is returned without a parent.
            setContentView(LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false));
        }

        public void setContentView(View view) {
            contentView = view;
        }

        public View getContentView() {
            return contentView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(int id) {
            // Unchecked cast: a wrong target type fails with ClassCastException at the caller's
            // assignment, and a null contentView throws NullPointerException.
            return (V) contentView.findViewById(id);
        }

        public void setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        public void addClickListener(View... views) {
            setOnClickListener(views);
        }

        @Override
        public void onClick(View view) {
        }

        /** Called each time the dialog starts. */
        public void onStart() {
        }

        public Drawable getDrawable(int id) {
            return context.getDrawable(id);
        }

        public int getColor(int id) {
            return context.getColor(id);
        }

        public String getString(int id) {
            return context.getString(id);
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public void setCancelable(boolean cancelable) {
            // Each setter stores its value for a dialog built later and also applies it to one
            // already built, so calling it before or after getDialog gives the same result.
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
        }

        public void setCanceledOnTouchOutside(boolean cancel) {
            this.cancelOnTouchOutside = cancel;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
        }

        public void setOnDismissListener(OnDismissListener listener) {
            this.dismissListener = listener;
            if (dialog != null) {
                dialog.setOnDismissListener(listener);
            }
        }

        public BaseDialog getDialog() {
            if (dialog == null) {
                dialog = new BaseDialog(context);
                dialog.handle = this;
                // A view can have only one parent, so a content view that is already attached
                // elsewhere is detached first; otherwise setContentView would throw
                // IllegalStateException.
                if (contentView.getParent() != null) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                dialog.setContentView(contentView);
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
                // A null dismissListener is passed through and leaves the dialog with no dismiss
                // listener.
                dialog.setOnDismissListener(dismissListener);
                dialog.setGravity(gravity);
            }
            return dialog;
        }

        public void show() {
            // The first call builds the dialog; later calls show the same instance again.
            getDialog().show();
        }

        public void dismiss() {
            // Does nothing when the dialog was never built.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }
    }
}
