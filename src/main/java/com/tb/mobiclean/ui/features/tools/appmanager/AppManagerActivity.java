/*
 * Lists installed apps and sends uninstall requests to the system delete screen. onCreate asks
 * InstalledAppsViewModel to load and then observes its LiveData. Each non-empty list builds an
 * AppListAdapter whose row clicks go to UninstallClickHandler. Between onResume and onPause, a
 * UninstallReceiverManager is registered with RefreshAppsAction, which drops the last-clicked row.
 * AppService's add/remove receiver is told to unregister once observation starts and to initialise
 * again in onDestroy.
 */
package com.tb.mobiclean.ui.features.tools.appmanager;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.AppListAdapter;
import app.decoration.DividerDecoration;
import app.billing.UsageAccessDialogFragment;
import app.ui.binding.ActivityAppManagerBinding;
import app.uninstall.UninstallAppModel;
import app.viewmodel.InstalledAppsViewModel;

import com.tb.mobiclean.services.AppService;
import com.tb.mobiclean.ui.features.BaseActivity;
import com.tb.mobiclean.ui.features.ViewBindingActivity;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.resources.AnimationRes;
import app.resources.IconRes;
import app.resources.LayoutRes;
import app.resources.StringRes;

import receiver.UninstallReceiverManager;

public final class AppManagerActivity extends ViewBindingActivity<ActivityAppManagerBinding> {
    /**
     * Assigned only when a non-empty list arrives. RefreshAppsAction throws
     * UninitializedPropertyAccessException if it runs before then.
     */
    private AppListAdapter appsAdapter;
    /**
     * Created in onCreate, and onPause and onResume both depend on it. The onPause call is inside
     * a try, so a failure there is only printed.
     */
    private UninstallReceiverManager uninstallReceiverManager;
    /**
     * A single handler is passed to every adapter built, so all rows share the same uninstall
     * path.
     */
    private final Function1 uninstallCallback = new UninstallClickHandler();
    /**
     * Resolved on the first getViewModel call. The store comes from this activity, so the same
     * InstalledAppsViewModel is returned across configuration changes.
     */
    private final Lazy viewModel;

    public AppManagerActivity() {
        super(LayoutRes.activity_app_manager, AppManagerBindingFactory.INSTANCE);
     viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(InstalledAppsViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    /**
     * From API 26 on, the intent goes through startForegroundService, because that platform limits
     * plain service starts from the background.
     */
    private final void initReceiverService(Context context) {
        Intent intent = new Intent(context, AppService.class);
        intent.setAction(AppService.INIT_ADD_REMOVE_RECEIVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Checks the usage-stats app op for this app's own uid and package name. It returns true only
     * for MODE_ALLOWED. A missing AppOpsManager gives null and therefore false.
     */
    private final boolean hasUsageStatsPermission() {
        try {
            AppOpsManager appOpsManager = ContextCompat.getSystemService(this, AppOpsManager.class);
            Integer mode = appOpsManager != null ? Integer.valueOf(appOpsManager.noteOp(AppOpsManager.OPSTR_GET_USAGE_STATS, getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.uid, getPackageName())) : null;
            boolean isGranted = mode != null && mode.intValue() == AppOpsManager.MODE_ALLOWED;
            Log.d("MEMORY PERMISSION", "is granted: " + isGranted);
            return mode != null && mode.intValue() == AppOpsManager.MODE_ALLOWED;
        } catch (PackageManager.NameNotFoundException e) {
            // sneakyThrow throws the exception itself; the throw keyword only lets the method end
            // without a return value.
            throw sneakyThrow(e);
        }
    }

    /**
     * Bound to backButton. It opens BaseActivity without finishing this activity.
     */
    private static final void onBackClicked(AppManagerActivity appManagerActivity, View view) {
        Intrinsics.checkNotNullParameter(appManagerActivity, "this$0");
        Intent intent = new Intent(appManagerActivity, BaseActivity.class);
        appManagerActivity.startActivity(intent);
    }

    private final void observeApps() {
        // Adds one divider decoration; calling observeApps more than once would stack extra
        // dividers.
        getBinding().recyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getDrawable(this, IconRes.list_divider)));
        LiveData liveData = getViewModel().getLiveData();
        final Function1 appsObserver = new AppListObserver();
        // The lambda forwards each emitted value to AppListObserver. With this activity as
        // lifecycle owner, values arrive only while it is started, and the observer is removed on
        // destroy.
        liveData.observe(this, data -> invokeObserver(appsObserver, data));
        // Any exception from starting AppService is swallowed, so the list screen still opens if
        // the service call fails.
        try {
            unregisterReceiverService(this);
        } catch (Exception unused) {
        }
    }

    /**
     * Static bridge from the LiveData observer lambda to the Kotlin function object. It
     * null-checks the function before calling it.
     */
    private static final void invokeObserver(Function1 appsObserver, Object apps) {
        Intrinsics.checkNotNullParameter(appsObserver, "$tmp0");
        appsObserver.invoke(apps);
    }

    /**
     * Formats the message with the app name and shows UsageAccessDialogFragment under the tag
     * "DialogFragment".
     */
    private final void showPermissionDialog() {
        String title = getString( StringRes.permission_dialog_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.permission_dialog_title)");
        String message = getString( StringRes.permission_dialog_text, getString( StringRes.app_name));
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permi\u2026tring(R.string.app_name))");
        String buttonText = getString( StringRes.permission_dialog_button_text);
        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.permission_dialog_button_text)");
        new UsageAccessDialogFragment(title, message, buttonText, IconRes.permissionButton, AnimationRes.app_icon).show(getSupportFragmentManager(), "DialogFragment");
    }

    /**
     * Same start logic as initReceiverService, but with the UNREGISTER_ADD_REMOVE_RECEIVER action.
     */
    private final void unregisterReceiverService(Context context) {
        Intent intent = new Intent(context, AppService.class);
        intent.setAction(AppService.UNREGISTER_ADD_REMOVE_RECEIVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver manager must exist before onResume, which runs after onCreate. Calling load
        // before observeApps loses nothing, because LiveData passes its latest value to a newly
        // active observer.
        setupClickListeners();
        this.uninstallReceiverManager = new UninstallReceiverManager(this);
        getViewModel().load(this);
        observeApps();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Switches AppService's add/remove receiver back on when this screen is destroyed.
        initReceiverService(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any exception is printed and ignored, so pausing never fails here. This includes an
        // unset manager or an unregister that fails.
        try {
            UninstallReceiverManager receiverManager = this.uninstallReceiverManager;
            if (receiverManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uninstallReceiverManager");
                receiverManager = null;
            }
            receiverManager.unregister();
            Log.e("UninstallerFragment", "unregistered in onDestroy: ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The permission check runs on every resume whatever the API level, but the dialog is
        // shown only from API 26 on. It therefore reappears on each resume until access is
        // granted.
        if (!hasUsageStatsPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showPermissionDialog();
        }
        UninstallReceiverManager receiverManager = this.uninstallReceiverManager;
        if (receiverManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uninstallReceiverManager");
            receiverManager = null;
        }
        // Registers a fresh RefreshAppsAction on each resume, paired with the unregister in
        // onPause.
        receiverManager.register(new RefreshAppsAction());
    }

    private final InstalledAppsViewModel getViewModel() {
        return (InstalledAppsViewModel) this.viewModel.getValue();
    }

    private final void setupClickListeners() {
        getBinding().backButton.setOnClickListener(view -> onBackClicked(this, view));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, BaseActivity.class);

        startActivity(intent);
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private final class UninstallClickHandler extends Lambda implements Function1 {
        UninstallClickHandler() {
            super(1);
        }

        public final void onUninstallClicked(UninstallAppModel app) {
            Intrinsics.checkNotNullParameter(app, "it");
            // A "package:<name>" URI with ACTION_DELETE opens the system uninstall screen. No
            // result is read here; rows are removed by RefreshAppsAction when the receiver manager
            // calls it.
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPackageName()));
            AppManagerActivity.this.startActivity(intent);
        }

        @Override
        public Object invoke(Object obj) {
            onUninstallClicked((UninstallAppModel) obj);
            return Unit.INSTANCE;
        }
    }

    private final class AppListObserver extends Lambda implements Function1 {
        AppListObserver() {
            super(1);
        }

        public final void onAppsLoaded(List list) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // An empty list leaves the loading view visible and no adapter set. Each non-empty
            // emission replaces the adapter with a new one built from that list.
            if (!list.isEmpty()) {
                AppManagerActivity.this.getBinding().loadingView.setVisibility(View.GONE);
                appsAdapter = new AppListAdapter(list, uninstallCallback, LayoutRes.item_app);
                RecyclerView recyclerView = AppManagerActivity.this.getBinding().recyclerView;
                AppListAdapter adapter = appsAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appsAdapter");
                    adapter = null;
                }
                recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public Object invoke(Object obj) {
            onAppsLoaded((List) obj);
            return Unit.INSTANCE;
        }
    }

    // Reloads the adapter with its current apps once an app has been removed.
    private final class RefreshAppsAction extends Lambda implements Function0 {
        RefreshAppsAction() {
            super(0);
        }

        /**
         * Both reads of appsAdapter return the same object. The row removed is the adapter's last
         * clicked position, for example row 3 if the user last tapped the fourth app. It throws if
         * no non-empty list has arrived yet.
         */
        public final void refresh() {
            AppListAdapter adapter = appsAdapter;
            AppListAdapter current = null;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appsAdapter");
                adapter = null;
            }
            AppListAdapter source = appsAdapter;
            if (source == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appsAdapter");
            } else {
                current = source;
            }
            adapter.removeItem(current.getLastClickedPosition());
        }

        @Override
        public Object invoke() {
            refresh();
            return Unit.INSTANCE;
        }
    }

}
