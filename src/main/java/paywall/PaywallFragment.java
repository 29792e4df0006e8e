/*
 * Shows a subscription paywall that offers a monthly and an annual plan and starts a store
 * purchase for the plan the user picks. After the view is created, it underlines and links the
 * privacy-policy text and then observes two LiveData streams from the view model. The
 * selected-plan stream toggles the radio buttons and card backgrounds. The UI state stream either
 * binds the plan list or switches the screen to an error display. Plans are set up month first and
 * year second, so the year card ends up selected and the action button ends up buying the annual
 * product, and every purchase path hands the host activity and a ProductDetails to the shared
 * BillingManager.
 */
package paywall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.ProductDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tb.mobiclean.App;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.List;

import app.billing.BillingManager;
import app.model.BillingModel;
import model.PlanType;
import model.UiState;
import app.state.TitledItem;

import app.base.BaseFragment;

import app.resources.IconRes;
import app.resources.LayoutRes;
import app.resources.StringRes;

import app.ui.binding.DetailBinding;

public final class PaywallFragment extends BaseFragment<DetailBinding> implements TitledItem {
    /**
     * Resolved once, when the fragment object is constructed, from the application-wide container;
     * every purchase click goes through this instance.
     */
    private final BillingManager billingManager = App.Companion.requireInstance().getAppContainer().getBillingManager();

    /**
     * Created lazily on the first getViewModel call; the store comes from this fragment through
     * the provider chain, and the null factory producer makes the library use the fragment's
     * default view model factory.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(PaywallViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)),
            null
    );

    public PaywallFragment() {
        // Passes the layout resource and the binding inflater to the base class, which produces
        // the DetailBinding that getBinding returns.
        super(LayoutRes.detail, BindingInflater.INSTANCE);
    }

    /**
     * Forwards a UI state emission to its observer function and discards the Unit result.
     */
    private static final void dispatchUiState(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Underlines the whole string; for an empty string the span runs from 0 to 0.
     */
    private final SpannableString underlineText(String source) {
        SpannableString spannable = new SpannableString(source);
        spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
        return spannable;
    }

    /**
     * Marks the year plan as chosen. The given view, the year card, gets the selected background
     * and the month card the unselected one, the footer shows the trial and yearly price, the
     * radios flip to year, and the action button is pointed at this plan; repeated calls just
     * overwrite the same properties.
     */
    private final void bindYearPlan(View view, final BillingModel billingModel) {
        view.setBackground(ContextCompat.getDrawable(requireContext(), IconRes.selectedBackground));
        getBinding().contentLayout.setBackground(ContextCompat.getDrawable(requireContext(), IconRes.unselectedBackground));
        getBinding().footerText.setVisibility(View.VISIBLE);
        // Arguments are trial days as a string, the price and the literal period word; the month
        // path uses the same resource with "month".
        getBinding().footerText.setText(getString(StringRes.pricePerPeriod, String.valueOf(billingModel.getTrialPeriodDays()), billingModel.getPrice(), "year"));
        getBinding().choiceRadio.setChecked(true);
        getBinding().optionRadio.setChecked(false);
        getBinding().footerLayout.animate();
        getBinding().actionButton.setText(getString(StringRes.subscribe, getString(StringRes.annualPlan)));
        getBinding().actionButton.setVisibility(View.VISIBLE);
        // Replaces any earlier listener on the shared action button, so whichever plan was bound
        // last decides what a tap buys.
        getBinding().actionButton.setOnClickListener(view2 -> {
            launchYearPurchase(this, billingModel, view2);
        });
    }

    /**
     * Starts the purchase flow for the captured year plan's product; requireActivity throws if the
     * fragment is no longer attached when the click arrives.
     */
    private static final void launchYearPurchase(PaywallFragment this$0, BillingModel billingModel, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingModel, "$billingModel");
        BillingManager billingManager = this$0.billingManager;
        FragmentActivity requireActivity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        billingManager.launchPurchaseFlow(requireActivity, billingModel.getProductDetails());
    }

    /**
     * Mirror of bindYearPlan for the month card: the backgrounds swap the other way, the month
     * radio is checked and the action button targets the monthly product.
     */
    private void bindMonthPlan(View view, final BillingModel billingModel) {
        view.setBackground(ContextCompat.getDrawable(requireContext(), IconRes.selectedBackground));
        getBinding().footerLayout.setBackground(ContextCompat.getDrawable(requireContext(), IconRes.unselectedBackground));
        getBinding().footerText.setText(getString(StringRes.pricePerPeriod, String.valueOf(billingModel.getTrialPeriodDays()), billingModel.getPrice(), "month"));
        getBinding().footerText.setVisibility(View.VISIBLE);
        getBinding().optionRadio.setChecked(true);
        getBinding().choiceRadio.setChecked(false);
        getBinding().contentLayout.animate();
        getBinding().actionButton.setText(getString(StringRes.subscribe, getString(StringRes.monthlyPlan)));
        getBinding().actionButton.setVisibility(View.VISIBLE);
        getBinding().actionButton.setOnClickListener(view2 -> {
            launchMonthPurchase(this, billingModel, view2);
        });
    }

    private static final void launchMonthPurchase(PaywallFragment this$0, BillingModel billingModel, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingModel, "$billingModel");
        BillingManager billingManager = this$0.billingManager;
        FragmentActivity requireActivity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        billingManager.launchPurchaseFlow(requireActivity, billingModel.getProductDetails());
    }

    /**
     * Fills the month offer text and wires both the month radio and the month card to reselect
     * this plan. Any exception is recorded in Crashlytics, and the card stays partly bound instead
     * of crashing the screen.
     */
    private final void setupMonthPlan(final BillingModel billingModel) {
        try {
            Log.d("DevDebug", "init month");
            TextView valueText = getBinding().valueText;
            // The price is passed with a leading newline so the formatted offer splits into a
            // headline line and a price line.
            String string = getString(StringRes.monthlyPlanOffer, billingModel.getTrialPeriodDays(), new StringBuilder().append('\n').append(billingModel.getPrice()).toString());
            Intrinsics.checkNotNullExpressionValue(string, "getString(\n             …ice\n                    )");
            // Only the first line of the offer text is underlined
            SpannableString spannable = new SpannableString(string);
            // The underline ends at the first newline: for a result like "3 days free\n4.99" the
            // span covers indices 0 to 11, which is only the headline. Without a newline, indexOf
            // gives -1, setSpan throws, and the catch below records it.
            spannable.setSpan(new UnderlineSpan(), 0, StringsKt.indexOf(spannable, '\n', 0, false), 0);
            valueText.setText(spannable);
            valueText.setVisibility(View.VISIBLE);
            ConstraintLayout monthPlanGroup = getBinding().contentLayout;
            Intrinsics.checkNotNullExpressionValue(monthPlanGroup, "binding.contentLayout");
            // Selects the month card first; setupYearPlan runs after this in bindPlans and
            // overrides the selection.
            bindMonthPlan(monthPlanGroup, billingModel);
            getBinding().optionRadio.setOnClickListener(view -> {
                selectMonthPlan(this, billingModel, view);
            });
            getBinding().contentLayout.setOnClickListener(view2 -> {
                selectMonthGroup(this, billingModel, view2);
            });
            // Sets the footer text and the action button to the monthly values that bindMonthPlan
            // has just applied.
            getBinding().footerText.setText(getString(StringRes.pricePerPeriod, String.valueOf(billingModel.getTrialPeriodDays()), billingModel.getPrice(), "month"));
            Button actionButton = getBinding().actionButton;
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(view3 -> {
                launchMonthPurchaseClick(this, billingModel, view3);
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private static final void launchMonthPurchaseClick(PaywallFragment this$0, BillingModel billingModel, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingModel, "$billingModel");
        BillingManager billingManager = this$0.billingManager;
        FragmentActivity requireActivity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        billingManager.launchPurchaseFlow(requireActivity, billingModel.getProductDetails());
    }

    /**
     * Tapping the month radio highlights the month card taken from the binding, not the radio view
     * that was clicked.
     */
    private static final void selectMonthPlan(PaywallFragment this$0, BillingModel billingModel, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingModel, "$billingModel");
        ConstraintLayout monthPlanGroup = this$0.getBinding().contentLayout;
        Intrinsics.checkNotNullExpressionValue(monthPlanGroup, "binding.contentLayout");
        this$0.bindMonthPlan(monthPlanGroup, billingModel);
    }

    /**
     * Tapping the month card itself passes the clicked view on as the card to highlight.
     */
    private static final void selectMonthGroup(PaywallFragment this$0, BillingModel billingModel, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingModel, "$billingModel");
        Intrinsics.checkNotNullExpressionValue(it, "group");
        this$0.bindMonthPlan(it, billingModel);
    }

    /**
     * Switches to an error display: the action button stays on screen but shows the message and
     * does nothing when tapped, while both plan cards, their radios and the footer text are
     * hidden.
     */
    private final void showError(String message) {
        Log.d("DevDebug", "No internet connection");
        getBinding().actionButton.setText(message);
        getBinding().actionButton.setOnClickListener(view -> {
            ignoreClick(view);
        });
        getBinding().contentLayout.setVisibility(View.GONE);
        getBinding().footerLayout.setVisibility(View.GONE);
        getBinding().footerText.setVisibility(View.GONE);
        getBinding().choiceRadio.setVisibility(View.GONE);
        getBinding().optionRadio.setVisibility(View.GONE);
    }

    /**
     * Shows the privacy-policy label underlined and opens the policy page when it is tapped.
     */
    private final void setupPrivacyPolicy() {
        TextView textView = getBinding().hintText;
        String string = getString(StringRes.privacyPolicy);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.privacy_policy)");
        textView.setText(underlineText(string));
        getBinding().hintText.setOnClickListener(view -> {
            openPrivacyPolicy(this, view);
        });
    }

    private static final void openPrivacyPolicy(PaywallFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Opens the address through whatever app handles ACTION_VIEW; if no app can handle it,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy"));
        this$0.startActivity(intent);
    }

    /**
     * Labels the action button with the given duration text and points it at a specific product;
     * visibility and the radios are left untouched.
     */
    private final void bindProductButton(final ProductDetails productDetails, String duration) {
        Button actionButton = getBinding().actionButton;
        actionButton.setText(getString(StringRes.subscribe, duration));
        actionButton.setOnClickListener(view -> {
            launchProductPurchase(this, productDetails, view);
        });
    }

    private static final void launchProductPurchase(PaywallFragment this$0, ProductDetails $productDetails, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($productDetails, "$productDetails");
        BillingManager billingManager = this$0.billingManager;
        FragmentActivity requireActivity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        billingManager.launchPurchaseFlow(requireActivity, $productDetails);
    }

    /**
     * Expects the month plan at index 0 and the year plan at index 1; a list with fewer than two
     * entries throws IndexOutOfBoundsException here, before either setup method's try block is
     * entered.
     */
    private final void bindPlans(List<BillingModel> plans) {
        setupMonthPlan(plans.get(0));
        setupYearPlan(plans.get(1));
    }

    /**
     * Counterpart of setupMonthPlan for the year card, run second so that its bindYearPlan call
     * leaves the year plan selected; failures are likewise only recorded in Crashlytics.
     */
    private final void setupYearPlan(final BillingModel billingModel) {
        try {
            Log.d("DevDebug", "init year");
            getBinding().footerText.setText(getString(StringRes.pricePerPeriod, String.valueOf(billingModel.getTrialPeriodDays()), billingModel.getPrice(), "year"));
            ConstraintLayout yearPlanGroup = getBinding().footerLayout;
            Intrinsics.checkNotNullExpressionValue(yearPlanGroup, "binding.footerLayout");
            bindYearPlan(yearPlanGroup, billingModel);
            getBinding().choiceRadio.setOnClickListener(view -> {
                selectYearPlan(this, billingModel, view);
            });
            getBinding().footerLayout.setOnClickListener(view2 -> {
                selectYearGroup(this, billingModel, view2);
            });
            TextView labelText = getBinding().labelText;
            String string = getString(StringRes.yearlyPlanOffer, billingModel.getTrialPeriodDays(), new StringBuilder().append('\n').append(billingModel.getPrice()).toString());
            Intrinsics.checkNotNullExpressionValue(string, "getString(\n             …ice\n                    )");
            // Only the first line of the offer text is underlined
            SpannableString spannable = new SpannableString(string);
            // Same first-line underline rule as the month offer, applied to the year label.
            spannable.setSpan(new UnderlineSpan(), 0, StringsKt.indexOf(spannable, '\n', 0, false), 0);
            labelText.setText(spannable);
            labelText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Tapping the year radio highlights the year card taken from the binding.
     */
    private static final void selectYearPlan(PaywallFragment this$0, BillingModel billingModel, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingModel, "$billingModel");
        ConstraintLayout yearPlanGroup = this$0.getBinding().footerLayout;
        Intrinsics.checkNotNullExpressionValue(yearPlanGroup, "binding.footerLayout");
        this$0.bindYearPlan(yearPlanGroup, billingModel);
    }

    /**
     * The clicked view is the year card itself, so it is highlighted directly.
     */
    private static final void selectYearGroup(PaywallFragment this$0, BillingModel billingModel, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingModel, "$billingModel");
        Intrinsics.checkNotNullExpressionValue(it, "group");
        this$0.bindYearPlan(it, billingModel);
    }

    /**
     * Registers both observers with the fragment itself as lifecycle owner, so LiveData delivers
     * values while the fragment is started or resumed and drops the observers when the fragment is
     * destroyed.
     */
    private final void observeViewModel() {
        LiveData selectedPlan = getViewModel().getSelectedPlan();
        final class PlanObserver extends Lambda implements Function1 {
            PlanObserver() {
                super(1);
            }

            /**
             * A null plan changes nothing. MONTH highlights the month card and checks its radio,
             * and any other value is treated as the year plan; both branches make the radios
             * visible again after showError has hidden them.
             */
            public final void onPlanChanged(PlanType selectedPlan) {
                int monthBackground;
                int yearBackground;
                if (selectedPlan != null) {
                    if (selectedPlan == PlanType.MONTH) {
                        monthBackground = IconRes.selectedBackground;
                        yearBackground = IconRes.unselectedBackground;
                        getBinding().optionRadio.setChecked(true);
                        getBinding().choiceRadio.setChecked(false);
                        getBinding().optionRadio.setVisibility(View.VISIBLE);
                        getBinding().choiceRadio.setVisibility(View.VISIBLE);
                    } else {
                        monthBackground = IconRes.unselectedBackground;
                        yearBackground = IconRes.selectedBackground;
                        getBinding().optionRadio.setChecked(false);
                        getBinding().choiceRadio.setChecked(true);
                        getBinding().optionRadio.setVisibility(View.VISIBLE);
                        getBinding().choiceRadio.setVisibility(View.VISIBLE);
                    }
                    // Backgrounds are applied after the branch, so each card gets exactly one of
                    // the two drawables.
                    getBinding().contentLayout.setBackground(ContextCompat.getDrawable(requireContext(), monthBackground));
                    getBinding().footerLayout.setBackground(ContextCompat.getDrawable(requireContext(), yearBackground));
                }
            }

            @Override
            public Object invoke(Object value) {
                onPlanChanged((PlanType) value);
                return Unit.INSTANCE;
            }
        }
        final Function1 planObserver = new PlanObserver();
        selectedPlan.observe(this, value -> {
            dispatchPlanType(planObserver, value);
        });
        LiveData uiState = getViewModel().getUiState();
        final class UiStateObserver extends Lambda implements Function1 {
            UiStateObserver() {
                super(1);
            }

            /**
             * On Success, both plans are bound and the action button is then rebound to the
             * product at index 1 with the annual label. On Error, the screen shows the state's
             * message, or a fixed fallback when the message is null. Any other state is only
             * logged.
             */
            public final void onUiStateChanged(UiState state) {
                ProductDetails annualProductDetails;
                Log.d("TAG", "UiState: " + state);
                if (state instanceof UiState.Success) {
                    bindPlans(((UiState.Success) state).getPlans());
                    // Index 1 is the one bindPlans treats as the year plan, so the button's final
                    // target is the annual product.
                    annualProductDetails = ((UiState.Success) state).getPlans().get(1).getProductDetails();
                    String annualText = getString(StringRes.annualPlan);
                    Intrinsics.checkNotNullExpressionValue(annualText, "getString(R.string.paywall_annual)");
                    bindProductButton(annualProductDetails, annualText);
                } else if (state instanceof UiState.Error) {
                    String message = ((UiState.Error) state).getMessage();
                    if (message == null) {
                        message = "Something went wrong. Please try again later";
                    }
                    showError(message);
                }
            }

            @Override
            public Object invoke(Object value) {
                onUiStateChanged((UiState) value);
                return Unit.INSTANCE;
            }
        }
        final Function1 uiStateObserver = new UiStateObserver();
        uiState.observe(this, value -> {
            dispatchUiState(uiStateObserver, value);
        });
    }

    /**
     * Counterpart of dispatchUiState for the selected-plan stream.
     */
    private static final void dispatchPlanType(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Links the privacy text first, then subscribes to the view model; current stream values
     * arrive once the lifecycle is active.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Log.d("DevDebug", "onViewCreated");
        setupPrivacyPolicy();
        observeViewModel();
    }

    /**
     * The first call creates or fetches the PaywallViewModel from the fragment's store, and later
     * calls reuse that instance.
     */
    private final PaywallViewModel getViewModel() {
        return (PaywallViewModel) this.viewModel.getValue();
    }

    /**
     * Click handler for the error display, so a tap on the action button has no effect.
     */
    private static final void ignoreClick(View it) {
    }

    /**
     * Icon and title resources that this screen reports through TitledItem.
     */
    @Override
    public int getIcon() {
        return IconRes.paywallIcon;
    }

    @Override
    public int getTitle() {
        return StringRes.paywallTitle;
    }
}
