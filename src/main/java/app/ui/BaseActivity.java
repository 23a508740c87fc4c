/*
 * Abstract base for the app's activities. In onCreate it fills the shared fields, inflates the
 * layout the subclass names and binds its views; on pause and resume it reports to MobclickAgent.
 * The destroyed and finished flags let later work check the lifecycle state, and handler posts to
 * the looper of the thread that built the activity.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import java.util.Collection;
import java.util.concurrent.Future;

public abstract class BaseActivity extends AppCompatActivity
{
    public BaseActivity activity;
    public Context context;
    public boolean destroyed;
    public DisplayMetrics displayMetrics;
    public Bundle extras;
    public boolean finished;
    public final Handler handler;
    
    public BaseActivity() {
        this.handler = new Handler();
    }
    
    /**
     * Cancels each non-null future with interruption. A null or empty collection does nothing, and
     * any exception raised while iterating stops the loop silently.
     */
    public final void cancelFutures(final Collection<Future> collection) {
        try {
            if (collection != null && !collection.isEmpty()) {
                for (final Future future : collection) {
                    if (future != null) {
                        future.cancel(true);
                    }
                }
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Returns true only when the permission is already granted. Otherwise it starts a system
     * request with request code 1007 and returns false, so the caller has to act again from
     * onRequestPermissionsResult. A null or empty name returns false and asks nothing.
     */
    public final boolean ensurePermission(final String permission) {
        if (TextUtils.isEmpty(permission)) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[] { permission }, 1007);
        return false;
    }
    
    @LayoutRes
    public abstract int getLayoutId();
    
    @Override
    public void finish() {
        super.finish();
        this.finished = true;
    }
    
    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        this.context = this;
        // After onCreate, extras is never null: an intent without extras gets an empty Bundle.
        if ((this.extras = this.getIntent().getExtras()) == null) {
            this.extras = new Bundle();
        }
        this.getSupportFragmentManager();
        this.displayMetrics = this.getResources().getDisplayMetrics();
        this.activity = this;
        // Returning 0 skips both setContentView and ButterKnife binding.
        final int layoutId = this.getLayoutId();
        if (layoutId != 0) {
            this.setContentView(layoutId);
            // Binding has to follow setContentView, since ButterKnife looks the views up in the
            // inflated layout.
            ButterKnife.bind(this);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.destroyed = true;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this.context);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this.context);
    }
}
