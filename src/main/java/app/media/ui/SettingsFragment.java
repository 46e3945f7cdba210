/*
 * Settings screen with two switches: one for the show-note preference, which decides whether
 * MonitorService runs, and one for auto-download, which needs the storage permission group.
 * onViewCreated attaches SettingsAutoStartListener and PermissionToggleListener, then loads both
 * switches from MyApp's stored preferences.
 */
package app.media.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.ui.databinding.NotificationSettingsBinding;

import androidx.databinding.DataBindingUtil;

import vendor.logging.AppLogger;

import com.TikTok.downloader.zn.R;
import com.tiktok.downloader.MyApp;
import com.tiktok.downloader.service.MonitorService;

public class SettingsFragment extends Fragment {

    public NotificationSettingsBinding binding;
    public AdManager adManager;

    /**
     * On API 26 (Android O) and above the stored preference picks startMonitor or stopMonitor;
     * below that startDownload is called whatever the preference says.
     */
    public void applyAutoStart() {
        Boolean isAutoStart = MyApp.getInstance().loadShowNote(this.getActivity());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppLogger.getInstance().core.log("Setting Start"+String.valueOf(isAutoStart));
            if (isAutoStart) {
                MonitorService.startMonitor(this.getContext(), "", null);
                return;
            }
            MonitorService.stopMonitor(this.getContext());
            return;
        }

        MonitorService.startDownload(getContext(),"",null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.frg_setting, container, false);
        View view = binding.getRoot();



        return view;
    }

    @Override
    public void onDestroy() {
        if (this.adManager != null) {
            this.adManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.showNotifSwitch.setOnCheckedChangeListener(new SettingsAutoStartListener(this));
        binding.autoDownSwitch.setOnCheckedChangeListener(new PermissionToggleListener(this));


        // Order matters: setting showNotifSwitch first lets its listener uncheck autoDownSwitch,
        // and only then does the next line restore autoDownSwitch from shouldShowNote; swapped,
        // that value would be wiped when showNotifSwitch changes state. Checking autoDownSwitch
        // runs PermissionToggleListener, which asks for the permission.
        binding.showNotifSwitch.setChecked(MyApp.getInstance().loadShowNote(getActivity()));
        binding.autoDownSwitch.setChecked(MyApp.getInstance().shouldShowNote(getActivity()));
    }
}
