/*
 * Reacts to LoadInfoFragment's show-note switch by requesting the storage permission group; the
 * grant and deny listeners do the work, so a change takes effect only after the request resolves.
 */
package app.media.ui;

import android.widget.CompoundButton;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

public class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LoadInfoFragment fragment;

    public NotificationToggleListener(LoadInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AndPermission.with(this.fragment.getContext()).runtime().permission(Permission.Group.STORAGE).onGranted(new NotificationGrantedListener(this, isChecked)).onDenied(new NotificationDeniedListener(this)).rationale(new PermissionGrantedNoopListener(this)).start();
    }
}
