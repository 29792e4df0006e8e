/*
 * Shows a usage-access prompt with a title, a message, a styled button and an animation, plus a
 * close button and a button that opens the system usage-access settings. The five display values
 * live both in fields and in the argument bundle under matching keys. onCreate reloads the fields
 * from the bundle, so a recreated instance shows the same content. onViewCreated then binds them
 * into the layout and wires both clicks, each of which ends by dismissing the dialog.
 */
package app.billing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.ThemeRes;
import app.ui.binding.ProfileBinding;

import kotlin.jvm.internal.Intrinsics;

public final class UsageAccessDialogFragment extends DialogFragment {

    private int animationRes;

    private int buttonBackgroundRes;

    private String buttonText;

    private String title;

    private String message;

    // The fragment manager recreates the dialog through this constructor, then onCreate reads the
    // values back from the arguments.
    public UsageAccessDialogFragment() {
        super(LayoutRes.usageAccessDialog);
    }

    /**
     * Only the three strings are null-checked. The keys written here must match the keys onCreate
     * reads back.
     */
    public UsageAccessDialogFragment(String title, String message, String buttonText, int buttonBackgroundRes, int animationRes) {
        this();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.buttonBackgroundRes = buttonBackgroundRes;
        this.animationRes = animationRes;
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("message", message);
        arguments.putString("buttonText", buttonText);
        arguments.putInt("buttonBackgroundRes", buttonBackgroundRes);
        arguments.putInt("animationRes", animationRes);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Throws if no arguments were set, which happens when an instance made with the
        // no-argument constructor is shown directly.
        Bundle arguments = requireArguments();
        this.title = arguments.getString("title");
        this.message = arguments.getString("message");
        this.buttonText = arguments.getString("buttonText");
        // getInt yields 0 for a missing key, so both resource ids default to 0.
        this.buttonBackgroundRes = arguments.getInt("buttonBackgroundRes");
        this.animationRes = arguments.getInt("animationRes");
    }

    private static final void onCloseClick(UsageAccessDialogFragment usageAccessDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(usageAccessDialogFragment, "this$0");
        usageAccessDialogFragment.dismiss();
    }

    private static final void onOpenSettingsClick(UsageAccessDialogFragment usageAccessDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(usageAccessDialogFragment, "this$0");
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // The package URI asks the settings screen to open on this app's own entry.
        intent.setData(Uri.fromParts("package", usageAccessDialogFragment.requireActivity().getPackageName(), null));
        // If nothing handles the app-specific intent, a plain usage-access intent without data is
        // started instead.
        if (intent.resolveActivity(usageAccessDialogFragment.requireActivity().getPackageManager()) != null) {
            usageAccessDialogFragment.requireActivity().startActivity(intent);
        } else {
            usageAccessDialogFragment.requireActivity().startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }
        // Dismisses whichever branch ran, so the dialog never stays open behind the settings
        // screen.
        usageAccessDialogFragment.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The binding's description view shows the title, subtitle shows the message, and name is
        // the action button.
        ProfileBinding binding = ProfileBinding.bind(view);
        binding.description.setText(this.title);
        binding.subtitle.setText(this.message);
        binding.name.setText(this.buttonText);
        binding.name.setBackground(ContextCompat.getDrawable(requireActivity(), this.buttonBackgroundRes));
        binding.animation.setAnimation(this.animationRes);

        ImageView exit = view.findViewById(IdRes.closeButton);
        exit.setOnClickListener((view1) -> onCloseClick(this, view1));

        TextView settingButton = view.findViewById(IdRes.settingsButton);
        settingButton.setOnClickListener((view1) -> onOpenSettingsClick(this, view1));
    }

    @Override
    public int getTheme() {
        // Supplies the dialog style in place of the default.
        return ThemeRes.dialogTheme;
    }
}
