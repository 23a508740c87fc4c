package app.camera.base.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.ButterKnife;

/**
 * Base for dialogs: sets the subclass's layout and binds its views before the subclass
 * constructor goes on.
 */
public abstract class BaseDialog extends Dialog
{
    public Context context;
    /**
     * The context as an Activity, or null if it is none.
     */
    public Activity activity;
    
    public BaseDialog(@NonNull final Context context) {
        super(context);
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.setContentView(this.getLayoutId());
        ButterKnife.bind(this);
    }
    
    @LayoutRes
    public abstract int getLayoutId();
    
    public void onClick(final View view) {
    }
}
